package app.video.wallpaper.core.ui.settings;

import com.hd.video.wallpaper.ui.settings.SettingsFragment;

/**
 * Injects the SettingsFragment; the fragment component implements it.
 */
public interface SettingsFragmentComponent {
    /**
     * FragmentComponentBase implements this by forwarding to its inject(SettingsFragment).
     */
    void injectSettingsFragment(SettingsFragment fragment);
}
