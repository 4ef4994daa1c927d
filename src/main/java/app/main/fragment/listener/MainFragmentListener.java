/*
 * Callback that receives the MainFragment once it reports it is ready.
 */
package app.main.fragment.listener;

import com.hd.video.wallpaper.ui.main.fragment.MainFragment;

public interface MainFragmentListener {
    void onMainFragmentReady(MainFragment fragment);
}
