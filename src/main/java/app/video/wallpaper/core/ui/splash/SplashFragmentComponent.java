package app.video.wallpaper.core.ui.splash;

import com.hd.video.wallpaper.ui.splash.SplashFragment;

/**
 * Injects the SplashFragment; the fragment component implements it.
 */
public interface SplashFragmentComponent {
    /**
     * FragmentComponentBase implements this by forwarding to its inject(SplashFragment).
     */
    void injectSplashFragment(SplashFragment fragment);
}
