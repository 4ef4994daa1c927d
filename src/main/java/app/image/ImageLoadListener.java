/*
 * Glide listener that carries a target value and calls the clear hook once a drawable load ends,
 * whether it succeeded or failed; the hook does nothing here, so subclasses override it.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public class ImageLoadListener<T> implements RequestListener<Drawable> {
    public final T target;

    public ImageLoadListener(T target) {
        this.target = target;
    }

    @Override
    public  boolean onResourceReady(Drawable resource, Object model,Target<Drawable> target,DataSource dataSource,boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(resource,"resource");
        // Returning false leaves Glide to deliver the resource to its target as usual.
        clear();
        return false;
    }

    @Override
    public  boolean onLoadFailed(GlideException e,Object model,Target<Drawable> target,boolean isFirstResource) {
        clear();
        return false;
    }

    /**
     * Called once loading has finished, whether it succeeded or failed.
     */
    public void clear() {
    }
}
