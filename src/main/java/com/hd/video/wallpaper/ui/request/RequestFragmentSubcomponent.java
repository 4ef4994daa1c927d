package com.hd.video.wallpaper.ui.request;

/**
 * Injects the RequestFragment; the fragment component implements it.
 */
public interface RequestFragmentSubcomponent {
    /**
     * Fills the fragment's injected members; call before they are read.
     */
    void injectRequestFragment(RequestFragment fragment);
}
