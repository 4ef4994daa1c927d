package app.video.wallpaper.core.ui.search;

import com.hd.video.wallpaper.ui.search.SearchFragment;

/**
 * Injects the SearchFragment; the fragment component implements it.
 */
public interface SearchFragmentComponent {
    /**
     * FragmentComponentBase implements this by forwarding to its inject(SearchFragment).
     */
    void injectSearchFragment(SearchFragment fragment);
}
