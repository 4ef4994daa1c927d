package app.image;

import android.graphics.drawable.Drawable;

import b.g.a.l.DataSource;
import b.g.a.l.s.GlideException;
import b.g.a.p.RequestListener;
import b.g.a.p.l.Target;

import c.x.c.Intrinsics;

/**
 * Both callbacks run clear and return false, so Glide still delivers the result or error to the
 * target as usual.
 */
public class ImageLoadListener<T> implements RequestListener<Drawable> {
    public final T target;

    public ImageLoadListener(T target) {
        this.target = target;
    }

    @Override
    public  boolean onResourceReady(Drawable resource, Object model,Target<Drawable> target,DataSource dataSource,boolean isFirstResource) {
        Intrinsics.e(resource,"resource");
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
