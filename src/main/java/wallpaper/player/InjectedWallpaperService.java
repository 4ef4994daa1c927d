package wallpaper.player;

import android.service.wallpaper.WallpaperService;

import androidx.annotation.CallSuper;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily builds one ServiceComponentManager per service instance and hands out its generated component, which onCreate
 * casts to WallpaperInjector.
 */
public abstract class InjectedWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers create it at most
        // once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        WallpaperInjector wallpaperInjector = (WallpaperInjector) generatedComponent();
        wallpaperInjector.inject((LiveWallpaper) this);
        // Injection runs before super.onCreate(), so injected fields are already set when the base
        // service starts.
        super.onCreate();
    }
}
