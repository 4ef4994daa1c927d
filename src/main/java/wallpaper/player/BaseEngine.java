/*
 * Base for wallpaper video engines. It holds the context and preferences, and it keeps weak
 * references to the surface holder and the system engine for subclasses to read. It also declares
 * the three surface and visibility callbacks that subclasses implement.
 */
package wallpaper.player;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.data.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class BaseEngine {

    public final Context context;
    public final AppPreferences storage;

    /**
     * These are weak so this object does not keep the holder or engine alive. Either reference may
     * be unset or cleared, so readers must null-check both.
     */
    public WeakReference<SurfaceHolder> holderRef;
    public WeakReference<WallpaperService.Engine> engineRef;

    public BaseEngine(Context context, AppPreferences storage) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");

        this.context = context;
        this.storage = storage;
    }

    public abstract void onSurfaceCreated(SurfaceHolder holder);
    public abstract void onSurfaceDestroyed(SurfaceHolder holder);
    public abstract void onVisibilityChanged(boolean visible);


    public final boolean isPreviewMode() {
        WeakReference<WallpaperService.Engine> weakReference = this.engineRef;
        WallpaperService.Engine engine = weakReference != null ? weakReference.get() : null;
        // Returns false when the reference is unset or the engine was collected, so a lost engine
        // counts as not in preview.
        return engine != null && engine.isPreview();
    }
}
