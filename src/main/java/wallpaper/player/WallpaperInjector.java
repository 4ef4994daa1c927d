/*
 * The contract the generated component is cast to, so that it can inject a LiveWallpaper.
 */
package wallpaper.player;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

public interface WallpaperInjector {
  void inject(LiveWallpaper liveWallpaper);
}
