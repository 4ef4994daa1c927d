/*
 * Callback that receives the MainActivity once it reports it is ready.
 */
package app.main.listener;

import com.hd.video.wallpaper.ui.main.MainActivity;

public interface MainActivityListener {
    void onMainActivityReady(MainActivity activity);
}
