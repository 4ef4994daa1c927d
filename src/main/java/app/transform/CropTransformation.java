/*
 * Carries the target width, height and vertical crop type that CropBase applies. Equality, hash
 * and disk cache key are all derived from those three values, so Glide reuses cached results only
 * for identical settings.
 */
package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class CropTransformation extends CropBase {

    public int width;
    public int height;
    public CropType cropType = CropType.CENTER;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing the fixed prefix or the field order changes every key, so entries cached under
        // the old keys are no longer found.
        messageDigest.update(("jp.wasabeef.glide.transformations.CropTransformation.1" + width + height + cropType)
                .getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropTransformation) {
            CropTransformation other = (CropTransformation) o;
            return other.width == width && other.height == height && other.cropType == cropType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed seed combined with the crop parameters
        return -1462327117 + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType + ")";
    }

    /**
     * CropBase switches on these constants and hashCode uses their ordinal.
     */
    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }
}
