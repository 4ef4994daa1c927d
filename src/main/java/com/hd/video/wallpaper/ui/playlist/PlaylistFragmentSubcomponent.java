package com.hd.video.wallpaper.ui.playlist;

/**
 * Injects the PlaylistFragment; the fragment component implements it.
 */
public interface PlaylistFragmentSubcomponent {
    /**
     * Fills the injected fields of the given fragment.
     */
    void injectPlaylistFragment(PlaylistFragment fragment);
}
