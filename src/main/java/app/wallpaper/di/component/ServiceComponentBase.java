package app.wallpaper.di.component;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import wallpaper.player.WallpaperInjector;

/**
 * The per-service component: the injection of the live wallpaper service, reached through the
 * WallpaperInjector its service casts the component to.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
        WallpaperInjector {

    /**
     * It is redeclared abstract so that the component supplies WallpaperInjector's injection of
     * LiveWallpaper.
     */
    @Override
    public abstract void inject(LiveWallpaper service);
}
