/*
 * Callback that receives the HomeFragment once the home screen is ready.
 */
package app.home.listener;

import com.hd.video.wallpaper.ui.home.HomeFragment;

public interface HomeListener {
    void onHomeReady(HomeFragment fragment);
}
