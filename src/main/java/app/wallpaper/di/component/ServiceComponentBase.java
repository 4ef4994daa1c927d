package app.wallpaper.di.component;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-service component: the injection of the live wallpaper service.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {

    public abstract void inject(LiveWallpaper service);
}
