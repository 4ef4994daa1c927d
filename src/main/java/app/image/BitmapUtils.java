/*
 * Decodes images from content URIs into downsampled bitmaps with their EXIF orientation applied,
 * and scales bitmaps to cover a target size with a chosen vertical alignment. decodeUri reads the
 * URI three times: a bounds-only decode through a file descriptor, an EXIF read from one stream,
 * and the full decode from a second stream. The full decode is sized by calculateInSampleSize and
 * then turned by rotate or flip. The static crop and decodeUri take a bit mask that can replace
 * the given sizes with the screen size from AppConfig.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import app.config.AppConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;

import java.io.InputStream;

public final class BitmapUtils {

    /**
     * Shared instance through which decodeUri reaches calculateInSampleSize, rotate and flip.
     */
    public static final BitmapUtils instance = new BitmapUtils();

    /**
     * Bits 2 and 4 of mask substitute the screen width and height, and bit 1 the CENTER alignment;
     * otherwise the given alignment is used.
     */
    public static Bitmap crop(BitmapUtils bitmapUtils, Bitmap source, CropAlignment cropType, int width, int height, int mask) {
        CropAlignment cropAlignment;
        if ((mask & 1) != 0) {
            cropAlignment = CropAlignment.CENTER;
        } else {
            cropAlignment = cropType;
        }
        if ((mask & 2) != 0) {
            width = AppConfig.instance.getScreenWidth();
        }
        if ((mask & 4) != 0) {
            height = AppConfig.instance.getScreenHeight();
        }
        Intrinsics.checkNotNullParameter(source,"$this$crop");
        Intrinsics.checkNotNullParameter(cropAlignment,"cropType");
        // Zero or negative sizes fall back to the source's own size, so 0 by 0 draws the source at
        // its own dimensions.
        if (width<=0) {
            width = source.getWidth();
        }
        if (height<=0) {
            height = source.getHeight();
        }
        Bitmap.Config config = source.getConfig()!=null ? source.getConfig():Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width,height,config);
        bitmap.setHasAlpha(true);
        float scaleX = (float) width/source.getWidth();
        float scaleY = (float) height/source.getHeight();
        // The larger factor makes the scaled image cover both target sides, and the overflow on
        // the other axis lands outside the canvas and is cut off. Example: a 1000x500 source into
        // 500x500 gives factors 0.5 and 1.0, so the scale is 1.0 and the image stays 1000x500.
        float scale = Math.max(scaleX,scaleY);
        float scaledWidth = scale*source.getWidth();
        float scaledHeight = scale*source.getHeight();
        // Horizontal placement is always centered: in the example left is (500 - 1000) / 2 = -250,
        // trimming 250 pixels from each side.
        float left = ((float) width-scaledWidth)/(float) 2;
        // Branches on the ordinal: TOP (0) keeps top at 0, CENTER (1) splits the vertical overflow
        // evenly and BOTTOM (2) lines up the bottom edges.
        int ordinal = cropAlignment.ordinal();

        float top = 0.0F;
        if (ordinal!=0) {
            if (ordinal!=1) {
                if (ordinal==2) {
                    top = (float) height-scaledHeight;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                top = ((float) height-scaledHeight)/(float) 2;
            }
        }
        RectF rectF = new RectF(left,top,scaledWidth + left,scaledHeight + top);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source,null,rectF,null);
        return bitmap;
    }

    /**
     * Returns null when the URI cannot be decoded as an image or any exception is thrown; unlike
     * crop, mask has no alignment bit.
     */
    public static Bitmap decodeUri(BitmapUtils bitmapUtils, final Uri uri, int reqWidth, int reqHeight, int mask) {
        if ((mask&2)!=0) {
            reqWidth = AppConfig.instance.getScreenWidth();
        }
        if ((mask&4)!=0) {
            reqHeight = AppConfig.instance.getScreenHeight();
        }
        Intrinsics.checkNotNullParameter(uri,"uri");
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight without allocating pixels; the same
            // options object is reused for the real decode.
            options.inJustDecodeBounds = true;
            ParcelFileDescriptor parcelFileDescriptor = App.Companion.getInstance().getContentResolver().openFileDescriptor(uri,"r");
            if (parcelFileDescriptor!=null) {
                // Each opened resource is closed whether or not reading it failed
                try {
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(),new Rect(),options);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(parcelFileDescriptor,throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(parcelFileDescriptor,null);
            }
            // BitmapFactory reports -1 when the header cannot be decoded, and null is returned
            // before any stream is opened.
            if (options.outWidth==-1||options.outHeight==-1) {
                return bitmap;
            }
            Integer orientation = null;
            // Orientation is read from its own stream, and the pixels come from a fresh stream
            // opened afterwards, so decoding starts at the first byte. A missing tag reads as 1,
            // which matches none of the branches below.
            InputStream exifStream = App.Companion.getInstance().getContentResolver().openInputStream(uri);
            if (exifStream!=null) {
                try {
                    orientation = Integer.valueOf(new ExifInterface(exifStream).getAttributeInt("Orientation",1));
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(exifStream,throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(exifStream,null);
            }
            InputStream bitmapStream = App.Companion.getInstance().getContentResolver().openInputStream(uri);
            if (bitmapStream!=null) {
                try {
                    // Example: a 4000x3000 image requested at 1000x750 gets sample size 4 and
                    // decodes at 1000x750.
                    int sampleSize = instance.calculateInSampleSize(options,reqWidth,reqHeight);
                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeStream(bitmapStream,null,options);
                    if (bitmap!=null) {
                        // EXIF codes 6, 3 and 8 rotate by 90, 180 and 270 degrees, and 2 and 4
                        // mirror horizontally and vertically; other codes leave the bitmap as
                        // decoded.
                        if (orientation!=null&&orientation.intValue()==6) {
                            bitmap = instance.rotate(bitmap,90.0f);
                        } else if (orientation!=null&&orientation.intValue()==3) {
                            bitmap = instance.rotate(bitmap,180.0f);
                        } else if (orientation!=null&&orientation.intValue()==8) {
                            bitmap = instance.rotate(bitmap,270.0f);
                        } else if (orientation!=null&&orientation.intValue()==2) {
                            bitmap = instance.flip(bitmap,true,false);
                        } else if (orientation!=null&&orientation.intValue()==4) {
                            bitmap = instance.flip(bitmap,false,true);
                        }
                    }
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(bitmapStream,throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(bitmapStream,null);
            }
            return bitmap;
        } catch (Exception exception) {
            Intrinsics.checkNotNullParameter(new Object[]{"decodeBitmap", exception},"objects");
            return null;
        }
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it still meet the request. The
     * result is a power of two that keeps the decoded image at least as large as requested. Trace
     * for 4000x3000 at 1000x750: the halves are 2000x1500; sizes 1 and 2 pass (1000 >= 1000, 750
     * >= 750) and size 4 fails, so 4 is returned. An image no larger than the request gets 1.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(options,"options");
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height>reqHeight||width>reqWidth) {
            int halfHeight = height/2;
            for (int halfWidth = width/2; halfHeight/inSampleSize>=reqHeight&&halfWidth/inSampleSize>=reqWidth; inSampleSize *= 2) {
            }
        }
        return inSampleSize;
    }

    /**
     * Mirrors by scaling the chosen axes by -1; with both flags false the matrix stays identity.
     */
    public final Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        float scaleY = 1.0f;
        float scaleX = horizontal ? -1.0f:scaleY;
        if (vertical) {
            scaleY = -1.0f;
        }
        matrix.preScale(scaleX,scaleY);
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    /**
     * For 90 and 270 degrees the returned bitmap has its width and height swapped.
     */
    public final Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    /**
     * crop reads these by ordinal, so reordering the constants changes which vertical offset each
     * one gets.
     */
    public enum CropAlignment {
        TOP,
        CENTER,
        BOTTOM
    }
}
