/*
 * Declares one callback that hands a ConfigFragment to its implementer.
 */
package app.config.callback;

import com.hd.video.wallpaper.ui.config.ConfigFragment;

public interface ConfigFragmentListener {
    void onConfigAttached(ConfigFragment fragment);
}
