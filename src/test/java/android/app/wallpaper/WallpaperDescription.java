package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test-only stand-in for the SDK 36 class that Robolectric's ShadowWallpaperManager names in its
 * fields; the SDK 35 android-all the tests run on lacks it. Only the member the shadow calls.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        // Always empty: no crop hints for any screen.
        return new SparseArray<>();
    }
}
