/*
 * Reacts to a playback error on the owning engine. It clears currentPath so the next visible call
 * reloads the media instead of resuming, and it reports a startup error event. In preview mode it
 * also stops the wallpaper service.
 */
package wallpaper.player;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceHolder;

import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

/**
 * Player listener that only acts on errors; every other callback passes to the interface defaults.
 */
public final class PlayerEventListener implements Player.EventListener {

    /**
     * The engine whose state this listener resets on error.
     */
    public final LiveWallpaperEngine owner;

    public PlayerEventListener(LiveWallpaperEngine liveWallpaperEngine, SurfaceHolder surfaceHolder) {
        owner = liveWallpaperEngine;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(new Object[]{"onPlayerError", error.toString()}, "objects");
        // With currentPath null, the engine's next visible call takes the reload branch rather
        // than resuming the failed item.
        owner.currentPath = null;
        EventReporter.INSTANCE.trackEvent(StartupEvent.VideoEngineError);
        // Only a preview stops the service; an installed wallpaper keeps its service running after
        // an error.
        if (owner.isPreviewMode()) {
            Context context = owner.context;
            // The intent is built from the application context and targets the LiveWallpaper
            // service class, but it is stopped through the engine's own context.
            Intent intent = new Intent(App.Companion.getContext(), LiveWallpaper.class);
            context.stopService(intent);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Player.EventListener.super.onPlaybackParametersChanged(params);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * Passes through to the default, so looping under REPEAT_MODE_ONE happens inside the player
     * with no handling here.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }
}
