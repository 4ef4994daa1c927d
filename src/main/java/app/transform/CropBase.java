/*
 * Glide calls transform with the decoded bitmap. After checking the requested size, it reads
 * width, height and crop type from the CropTransformation subclass. It then draws into a pooled
 * bitmap and hands that back as a pool-backed resource.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * Scales the source bitmap so that it covers the size of the {@link CropTransformation}
 * and places it according to the crop type.
 */
public abstract class CropBase implements Transformation<Bitmap> {

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Sizes must be positive or Target.SIZE_ORIGINAL (Integer.MIN_VALUE).
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap source = resource.get();
        int width = (outWidth == Integer.MIN_VALUE) ? source.getWidth() : outWidth;
        int height = (outHeight == Integer.MIN_VALUE) ? source.getHeight() : outHeight;
        context.getApplicationContext();

        // A size of 0 means "use the size of the source"
        CropTransformation crop = (CropTransformation) this;
        // The substituted size is written back to the transformation, so later calls keep the
        // first source's size.
        crop.width = crop.width == 0 ? source.getWidth() : crop.width;
        crop.height = crop.height == 0 ? source.getHeight() : crop.height;

        Bitmap.Config config = source.getConfig() != null ? source.getConfig()
                : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(crop.width, crop.height, config);

        bitmap.setHasAlpha(true);
        // Example: an 800x600 source into 400x400 gives scale max(0.5, 0.667) = 0.667, an image of
        // about 533x400 and dx of about -66.7, so about 67 pixels are cut on each side. dy only
        // matters when the height overflows.
        float scale = Math.max((float) crop.width / source.getWidth(), (float) crop.height / source.getHeight());
        float scaledWidth = source.getWidth() * scale;
        float scaledHeight = scale * source.getHeight();
        float dx = (crop.width - scaledWidth) / 2.0f;
        float dy;

        // TOP takes the default branch, keeping the top edge at 0.
        switch (crop.cropType) {
            case CENTER:
                dy = (crop.height - scaledHeight) / 2.0f;
                break;
            case BOTTOM:
                dy = crop.height - scaledHeight;
                break;
            default:
                dy = 0;
                break;
        }
        RectF rectF = new RectF(dx, dy, scaledWidth + dx, scaledHeight + dy);
        // Copying the density keeps the output drawn at the same scale as the source.
        bitmap.setDensity(source.getDensity());

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, null, rectF, null);

        // A newly drawn bitmap is wrapped together with the pool so Glide can return it there once
        // released.
        return !source.equals(bitmap) ? BitmapResource.obtain(bitmap, pool) : resource;
    }
}
