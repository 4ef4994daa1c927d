package wallpaper.player;

import android.service.wallpaper.WallpaperService;

import androidx.annotation.CallSuper;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

import i.a.a.b.c.f_2;
import i.a.b.b_2;

/**
 * Lazily builds one f_2 per service instance and hands out its generated component, which onCreate
 * casts to WallpaperInjector.
 */
public abstract class InjectedWallpaperService extends WallpaperService implements b_2<Object> {

    public volatile f_2 component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers create f_2 at most
        // once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new f_2(this);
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
