/*
 * Starts Glide loads at high priority, each with a fallback request on the URL from
 * ApiEndpoints.getUrlFail that runs only if the primary load fails. preload submits a drawable
 * load and returns its future without waiting. loadBitmap submits a bitmap load and blocks until
 * it finishes. clearCache drops Glide's in-memory cache.
 */
package app.image;

import android.graphics.Bitmap;

import app.network.endpoint.ApiEndpoints;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();
    public static long lastLoadTime;
    public static int loadCount;

    public static FutureTarget preload(ImageLoader imageLoader, final String url, RequestOptions requestOptions, int mask) {
        if ((mask & 2) != 0) {
            requestOptions = null;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is not downscaled to a
        // view size.
        BaseRequestOptions options = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026ide(Target.SIZE_ORIGINAL)");
        BaseRequestOptions prioritized = ((RequestOptions) options).priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(prioritized, "requestOptions.priority(Priority.HIGH)");
        RequestOptions highPriorityOptions = (RequestOptions) prioritized;
        App.Companion companion = App.Companion;
        RequestBuilder fallback = Glide.with(companion.getInstance()).asDrawable().load(ApiEndpoints.instance.getUrlFail(url, false));
        Intrinsics.checkNotNullExpressionValue(fallback, "Glide.with(App.instance)\u2026d.getUrlFail(url, false))");
        // The primary request loads the transformed url. If it fails, the error builder
        // loads the failure url.
        RequestBuilder asDrawable = Glide.with(companion.getInstance()).asDrawable().load(com.hd.video.wallpaper.utils.ViewsKt.toImageModel(url)).error(fallback);
        // submit starts the load without waiting; the future completes with the primary drawable
        // or, if that fails, the fallback one.
        FutureTarget futureTarget = asDrawable.apply(highPriorityOptions).submit();
        Intrinsics.checkNotNullExpressionValue(futureTarget, "Glide.with(App.instance)\u2026ns)\n            .submit()");
        return futureTarget;
    }

    /**
     * Trims Glide's memory cache and clears its pools.
     */
    public final void clearCache() {
        Glide glide = Glide.get(App.Companion.getInstance());
        Objects.requireNonNull(glide);
        // Glide requires this call on the main thread.
        glide.clearMemory();
    }


    /**
     * Blocks the calling thread until the load ends, so it belongs on a background thread; if both
     * URLs fail, get throws ExecutionException.
     */
    public final Bitmap loadBitmap(final String url, RequestOptions options) throws ExecutionException, InterruptedException {
        Intrinsics.checkNotNullParameter(url, "url");
        // Without options the bitmap is loaded at its original size.
        if (options == null) {
            options = (RequestOptions) new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        BaseRequestOptions prioritized = options.priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(prioritized, "requestOptions.priority(Priority.HIGH)");
        RequestOptions requestOptions = (RequestOptions) prioritized;
        App.Companion companion = App.Companion;
        RequestBuilder asBitmapFail = Glide.with(companion.getInstance()).asBitmap().load(ApiEndpoints.instance.getUrlFail(url, false));
        Intrinsics.checkNotNullExpressionValue(asBitmapFail, "Glide.with(App.instance)\u2026d.getUrlFail(url, false))");
        // Unlike preload, the primary request uses the raw url rather than toImageModel(url).
        RequestBuilder asBitmap = Glide.with(companion.getInstance()).asBitmap().load(url).error(asBitmapFail);
        Object result = ((RequestFutureTarget) asBitmap.apply(requestOptions).submit()).get();
        Intrinsics.checkNotNullExpressionValue(result, "Glide.with(App.instance)\u2026stOptions).submit().get()");
        return (Bitmap) result;
    }

}
