package com.hd.video.wallpaper.ui.personalization;

/**
 * Injects the PersonalizationFragment; the fragment component implements it.
 */
public interface PersonalizationFragmentSubcomponent {
    /**
     * Fills the injected fields of the given fragment.
     */
    void injectPersonalizationFragment(PersonalizationFragment fragment);
}
