package app.image;

import android.graphics.Bitmap;

import app.network.endpoint.ApiEndpoints;
import b.g.a.Glide;
import b.g.a.Priority;
import b.g.a.RequestBuilder;
import b.g.a.p.BaseRequestOptions;
import b.g.a.p.FutureTarget;
import b.g.a.p.RequestFutureTarget;
import b.g.a.p.RequestOptions;
import b.g.a.r.LruCache;
import b.g.a.r.Util;

import c.x.c.Intrinsics;

import com.hd.video.wallpaper.App;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();
    public static long lastLoadTime;
    public static int loadCount;

    /**
     * Bit 2 of mask discards the passed options. The options are then rebuilt in every case, so
     * the argument has no effect on the request.
     */
    public static FutureTarget preload(ImageLoader imageLoader, final String url, RequestOptions requestOptions, int mask) {
        if ((mask & 2) != 0) {
            requestOptions = null;
        }
        Intrinsics.e(url, "url");
        // Integer.MIN_VALUE requests the original image size.
        BaseRequestOptions requestOptions1 = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Intrinsics.d(requestOptions1, "RequestOptions()\n       \u2026ide(Target.SIZE_ORIGINAL)");
        BaseRequestOptions prioritized = ((RequestOptions) requestOptions1).priority(Priority.HIGH);
        Intrinsics.d(prioritized, "requestOptions.priority(Priority.HIGH)");
        RequestOptions requestOptions2 = (RequestOptions) prioritized;
        App.Companion companion = App.Companion;
        RequestBuilder asDrawable2 = Glide.e(companion.getInstance()).n();
        asDrawable2.K = ApiEndpoints.instance.getUrlFail(url, false);
        asDrawable2.P = true;
        Intrinsics.d(asDrawable2, "Glide.with(App.instance)\u2026d.getUrlFail(url, false))");
        // The primary request loads the transformed url. If it fails, the error builder set as N
        // loads the failure url.
        RequestBuilder asDrawable = Glide.e(companion.getInstance()).n();
        asDrawable.K = com.facebook.internal.b0.e.Z(url);
        asDrawable.P = true;
        asDrawable.N = asDrawable2;
        // This submits the load asynchronously and returns the future without waiting.
        FutureTarget futureTarget = asDrawable.apply(requestOptions2).B();
        Intrinsics.d(futureTarget, "Glide.with(App.instance)\u2026ns)\n            .submit()");
        return futureTarget;
    }

    /**
     * Trims Glide's memory cache and clears its pools.
     */
    public final void clearCache() {
        Glide glide = Glide.b(App.Companion.getInstance());
        Objects.requireNonNull(glide);
        // Util.a is called before the memory cache is trimmed to zero and the pools are cleared.
        Util.a();
        ((LruCache) glide.i).e(0L);
        glide.h.b();
        glide.l.b();
    }


    /**
     * This blocks the calling thread until the load finishes, so it must not run on the main
     * thread. A failure of both the primary and the fallback load surfaces as ExecutionException.
     */
    public final Bitmap loadBitmap(final String url, RequestOptions requestOptions1) throws ExecutionException, InterruptedException {
        Intrinsics.e(url, "url");
        if (requestOptions1 == null) {
            // If no options are given, the bitmap is loaded at its original size.
            requestOptions1 = (RequestOptions) new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        BaseRequestOptions prioritized = requestOptions1.priority(Priority.HIGH);
        Intrinsics.d(prioritized, "requestOptions.priority(Priority.HIGH)");
        RequestOptions requestOptions = (RequestOptions) prioritized;
        App.Companion companion = App.Companion;
        RequestBuilder asBitmapFail = Glide.e(companion.getInstance()).f();
        asBitmapFail.K = ApiEndpoints.instance.getUrlFail(url, false);
        asBitmapFail.P = true;
        Intrinsics.d(asBitmapFail, "Glide.with(App.instance)\u2026d.getUrlFail(url, false))");
        RequestBuilder asBitmap = Glide.e(companion.getInstance()).f();
        asBitmap.K = url;
        asBitmap.P = true;
        asBitmap.N = asBitmapFail;
        Object result = ((RequestFutureTarget) asBitmap.apply(requestOptions).B()).get();
        Intrinsics.d(result, "Glide.with(App.instance)\u2026stOptions).submit().get()");
        return (Bitmap) result;
    }

}
