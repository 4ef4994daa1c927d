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

    public final LiveWallpaperEngine owner;

    /**
     * The surface holder is accepted but not kept.
     */
    public PlayerEventListener(LiveWallpaperEngine liveWallpaperEngine, SurfaceHolder surfaceHolder) {
        owner = liveWallpaperEngine;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(new Object[]{"onPlayerError", error.toString()}, "objects");
        // Clearing the path makes the next visible call rebuild the media source instead of only
        // resuming.
        owner.currentPath = null;
        EventReporter.INSTANCE.trackEvent(StartupEvent.VideoEngineError);
        // A failed preview stops the LiveWallpaper service, while the real wallpaper keeps
        // running.
        if (owner.isPreviewMode()) {
            Context context = owner.context;
            Intent intent = new Intent(App.Companion.getContext(), LiveWallpaper.class);
            context.stopService(intent);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Player.EventListener.super.onPlaybackParametersChanged(params);
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        Player.EventListener.super.onIsPlayingChanged(flag);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        Player.EventListener.super.onLoadingChanged(flag);
    }

    @Override
    public void onPositionDiscontinuity(int value) {
        Player.EventListener.super.onPositionDiscontinuity(value);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int value) {
        Player.EventListener.super.onTimelineChanged(timeline, value);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.EventListener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {
        Player.EventListener.super.onPlayerStateChanged(flag, value);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object data, int value) {
        Player.EventListener.super.onTimelineChanged(timeline, data, value);
    }

    @Override
    public void onRepeatModeChanged(int value) {
        Player.EventListener.super.onRepeatModeChanged(value);
    }

    @Override
    public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(groups, selections);
    }
}
