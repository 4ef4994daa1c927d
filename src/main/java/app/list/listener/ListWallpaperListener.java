/*
 * Callback that receives the ListWallpaperFragment once that fragment is ready.
 */
package app.list.listener;

import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;

public interface ListWallpaperListener {
    void onFragmentReady(ListWallpaperFragment fragment);
}
