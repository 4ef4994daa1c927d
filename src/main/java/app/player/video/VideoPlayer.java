/*
 * Owns one muted, looping ExoPlayer and a full-size PlayerView, moves that view into whichever
 * ViewGroup play is given, and loads a local file or a content uri there as a progressive source.
 * Each play goes through attachTo, which calls stopAndReset, and then loads, prepares and starts
 * the video. The player's callbacks come back to this same object and are passed on to the
 * registered Listeners. Two pieces of state are shared: currentPath, which lets a repeated play of
 * the same path on an attached view return early, and the view's alpha, which stopAndReset sets to
 * 0 so that onRenderedFirstFrame fades in and reports once per load. detach and onPlayerError stop
 * playback and remove the view, release ends the player for good, and the static block needs
 * AppConfig.appName set before the class is initialized.
 */
package app.player.video;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import app.config.AppConfig;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoPlayer implements Player.EventListener, VideoListener {
    public static final String USER_AGENT;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes, set in the static block.
     */
    public static final long cacheSize;
    /**
     * Path or uri string of the loaded video; empty means nothing is loaded, and stopAndReset and
     * a failed play both clear it so the next play reloads.
     */
    public String currentPath;
    public SimpleExoPlayer exoPlayer;
    /**
     * Listeners are called in insertion order, and the class has no way to remove one.
     */
    public List<Listener> listeners;
    /**
     * A single view reused across parents; attachTo moves it, and its alpha drives the fade-in
     * check in onRenderedFirstFrame.
     */
    public PlayerView playerView;
    public static final Companion Companion = new Companion(null);

    static {
        App app = App.Companion.getInstance();
        String appName = AppConfig.appName;
        if (appName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appName");
            throw null;
        }
        String userAgent = Util.getUserAgent(app, appName);
        Intrinsics.checkNotNullExpressionValue(userAgent, "Util.getUserAgent(App.instance, AppConfig.appName)");
        // The user agent is built from the app name, and the static setup fails if the app name is
        // unset.
        USER_AGENT = userAgent;
        cacheSize = 100L * 1024 * 1024;
    }

    /**
     * Builds the view and the player once. The view starts hidden, and the player is muted, set to
     * loop and bound to the view, so no play call has to set these again.
     */
    public VideoPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.currentPath = "";
        this.listeners = new ArrayList();
        synchronized (this) {
            com.hd.video.wallpaper.utils.ViewsKt.setInvisible(this.playerView = new PlayerView(context), true);
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            // Hides ExoPlayer's built-in playback controls on the view.
            view.setUseController(false);
            PlayerView layoutView = this.playerView;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            layoutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PlayerView resizeView = this.playerView;
            if (resizeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            // FILL stretches the video to the view's bounds and ignores its aspect ratio, so no
            // letterbox bars appear.
            resizeView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            PlayerView elevationView = this.playerView;
            if (elevationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            elevationView.setElevation(0.0f);
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            Intrinsics.checkNotNullExpressionValue(player, "SimpleExoPlayer.Builder(context).build()");
            this.exoPlayer = player;
            PlayerView hostView = this.playerView;
            if (hostView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            // Binding the player to the view gives it the surface the video renders onto.
            hostView.setPlayer(player);
            SimpleExoPlayer volumePlayer = this.exoPlayer;
            if (volumePlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // Starts muted; volume() can change it within 0 to 1.
            volumePlayer.setVolume(0.0f);
            SimpleExoPlayer repeatPlayer = this.exoPlayer;
            if (repeatPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // REPEAT_MODE_ALL makes the single loaded video start over when it reaches its end.
            repeatPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            SimpleExoPlayer videoPlayer = this.exoPlayer;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // Registers this object for the video callbacks such as onRenderedFirstFrame(), and
            // release removes it again.
            videoPlayer.addVideoListener(this);
            SimpleExoPlayer eventPlayer = this.exoPlayer;
            if (eventPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            // Registers for player events such as onPlayerStateChanged and onPlayerError, and release
            // removes it again.
            eventPlayer.addListener(this);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        if (frameLayout.getAlpha() == 0.0f) {
            FrameLayout fadeInView = this.playerView;
            if (fadeInView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            fadeInView.animate().alpha(1.0f).setDuration(200L).start();
            Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo onRenderedFirstFrame"}, "objects");
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onFirstFrame();
            }
        }
    }

    /**
     * Shows and starts the file inside parent and returns true, or returns false if any step
     * throws. A repeated call for the same path returns true at once without restarting, as long
     * as the view has any parent.
     */
    public final synchronized boolean play(ViewGroup parent, File file) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            if (getParentView() != null && Intrinsics.areEqual(this.currentPath, file.getPath())) {
                return true;
            }
            // attachTo stops the old video and clears currentPath, so the new path must be stored
            // after this call or it would be wiped.
            attachTo(parent);
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            // Undoes the constructor's setInvisible. Alpha is still 0 from stopAndReset, so the
            // view stays see-through until the first frame fades it in.
            com.hd.video.wallpaper.utils.ViewsKt.setInvisible(view, false);
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "file.path");
            this.currentPath = path;
            Uri uri = Uri.fromFile(file);
            FileDataSource.Factory factory = new FileDataSource.Factory();
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DrmSessionManager drm = DrmSessionManager.DRM_UNSUPPORTED;
            DefaultLoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
            // Progressive source that reads straight from the file, with no DRM, the default
            // load-error policy and the library's default interval for deciding whether to keep
            // loading.
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory, extractorsFactory).setDrmSessionManager(drm).setLoadErrorHandlingPolicy(policy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(MediaItem.fromUri(uri));
            SimpleExoPlayer player = this.exoPlayer;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            player.setMediaSource(source);
            // prepare starts loading; with playWhenReady set to true below, playback begins by
            // itself once enough data is buffered, which listeners see as onReady(true).
            player.prepare();
            SimpleExoPlayer startPlayer = this.exoPlayer;
            if (startPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
            startPlayer.setPlayWhenReady(true);
            // onStart is sent right after the start request, before any buffering, ready or
            // first-frame callback for this load.
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onStart();
            }
            return true;
        } catch (Exception e) {
            // Clearing the path stops a retry with the same file from hitting the early return;
            // the view may still be attached at this point.
            this.currentPath = "";
            return false;
        }
    }

    /**
     * Plays the video at path inside parent: a file, or for a wallpaper from the device's own
     * storage a content uri read through the parent's content resolver.
     */
    public final synchronized boolean play(ViewGroup parent, String path, boolean isFromLocalStorage) {
        // Non-local paths go to the File overload, so they must be plain file-system paths rather
        // than uri strings.
        if (!isFromLocalStorage) {
            return play(parent, new File(path));
        }
        try {
            // Same early return as the file overload: an attached view with an unchanged path
            // keeps playing.
            if (getParentView() != null && Intrinsics.areEqual(this.currentPath, path)) {
                return true;
            }
            attachTo(parent);
            com.hd.video.wallpaper.utils.ViewsKt.setInvisible(this.playerView, false);
            this.currentPath = path;
            // Reads the uri through a ContentDataSource built from the parent's context on each
            // request, and leaves DRM and load-error handling at the factory defaults.
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(new ContentDataSourceFactory(parent), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(path)));
            this.exoPlayer.setMediaSource(source);
            this.exoPlayer.prepare();
            this.exoPlayer.setPlayWhenReady(true);
            for (Listener listener : this.listeners) {
                listener.onStart();
            }
            return true;
        } catch (Exception e) {
            // Same reset as in the file overload, so a retry of this uri reloads it.
            this.currentPath = "";
            return false;
        }
    }

    /**
     * Appends without a duplicate check, so a listener added twice gets every event twice.
     */
    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    /** The playback volume, 0 (muted) to 1. */
    public final void volume(float volume) {
        // Passed straight to the player; the constructor starts it at 0.
        this.exoPlayer.setVolume(volume);
    }

    /**
     * Stops playback, undoes both registrations from the constructor, then releases the player.
     * exoPlayer is only assigned in the constructor, so nothing can play after this call. The view
     * is not removed from its parent here.
     */
    public final void release() {
        stopAndReset();
        SimpleExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.removeVideoListener(this);
        SimpleExoPlayer eventPlayer = this.exoPlayer;
        if (eventPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        eventPlayer.removeListener(this);
        SimpleExoPlayer releasedPlayer = this.exoPlayer;
        if (releasedPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        releasedPlayer.release();
    }

    /**
     * Delegates to the VideoListener default, so surface size changes get no handling here.
     */
    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Delegates to the interface default; speed and pitch changes are not passed to listeners.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * Delegates to the default; Listener has no playing-state callback fed from here.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * Delegates to the default; seeks are not reported.
     */
    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    /**
     * Moves the view into parent, filling it. stopAndReset runs first, so the previous video
     * stops, any fade is cancelled and alpha is 0. The view is removed from its old parent even
     * when that is the same parent, because Android's addView throws if the child already has a
     * parent.
     */
    public final void attachTo(ViewGroup parent) {
        stopAndReset();
        ViewGroup parentView = getParentView();
        if (parentView != null) {
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            parentView.removeView(view);
        }
        // MATCH_PARENT in both directions, so the video covers the whole parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        PlayerView attachedView = this.playerView;
        if (attachedView != null) {
            parent.addView(attachedView, layoutParams);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Delegates to the default; with RESIZE_MODE_FILL the view fills its bounds whatever the
        // video size.
        VideoListener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        // Delegates to the default; suppression reasons are not reported.
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Delegates to the default, so Listener.onLoadingChanged is not fed from here.
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Delegates to the default; position jumps, including each loop restart, are not reported.
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    /**
     * Returns the view's parent only when it is a ViewGroup. play, attachTo and detach all treat
     * null as not attached, which also covers a parent that is not a ViewGroup.
     */
    public final ViewGroup getParentView() {
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        ViewParent parent = frameLayout.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        return (ViewGroup) parent;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo onPlayerError", "onRenderedFirstFrame"}, "objects");
        detach(false);
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onError();
        }
        EventReporter eventReporterInstance = EventReporter.INSTANCE;
        StartupEvent startupEvent = StartupEvent.VideoExoPlayerError;
        Pair<String, String>[] pairs = new Pair[1];
        String message = error.getMessage();
        pairs[0] = new Pair<>("error", message);
        eventReporterInstance.trackEventWithParams(startupEvent, pairs);
    }

    /** Removes the player view from its parent, fading it out first when animated. */
    public final void detach(boolean animated) {
        ViewGroup group = getParentView();
        // An animated detach with no parent takes the immediate branch, which still stops the
        // player and resets alpha and path.
        if (animated && group != null) {
            FrameLayout frameLayout = this.playerView;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                throw null;
            }
            // Waits 100 ms, then fades to 0 over 300 ms (400 ms in all) before stopping and
            // removing. stopAndReset cancels the view's animation, and a cancelled
            // ViewPropertyAnimator skips its end action, so a play call during the fade keeps this
            // runnable from stopping and removing the new video.
            frameLayout.animate().setStartDelay(100L).alpha(0.0f).setDuration(300L).withEndAction(new Runnable() {
                @Override
                public final void run() {
                    VideoPlayer.this.stopAndReset();
                    // The parent is looked up again when the fade ends instead of reusing group.
                    ViewGroup parentView = VideoPlayer.this.getParentView();
                    if (parentView != null) {
                        PlayerView view = VideoPlayer.this.playerView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                            throw null;
                        }
                        parentView.removeView(view);
                    }
                    Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
                }
            }).start();
        } else {
            // Immediate path: stop first, then remove the view if it is attached.
            stopAndReset();
            if (group != null) {
                PlayerView view = this.playerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                group.removeView(view);
            }
            Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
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

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Any state other than buffering, ready and ended is ignored.
        if (playbackState == Player.STATE_BUFFERING) {
            // Every call that reports buffering notifies all listeners and then returns, so no
            // other branch runs.
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onBuffering();
            }
            Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Buffering video.  playWhenReady = " + playWhenReady}, "objects");
            return;
        }
        // onReady passes on playWhenReady, which play sets to true, so after a normal start
        // listeners see onReady(true).
        if (playbackState == Player.STATE_READY) {
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onReady(playWhenReady);
            }
            Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Ready to play. playWhenReady =  " + playWhenReady}, "objects");
            return;
        }
        // STATE_IDLE returns here without notifying anyone.
        if (playbackState != Player.STATE_ENDED) {
            return;
        }
        // Reached only for STATE_ENDED.
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onComplete();
        }
        Intrinsics.checkNotNullParameter(new Object[]{"ExoPlayVideo: Video ended.   playWhenReady = " + playWhenReady}, "objects");
    }

    /**
     * Returns the player and the view to the unloaded state without detaching the view. stop(true)
     * also resets the player's media and position, alpha goes to 0 so the next first frame fades
     * in, and currentPath is cleared so no play call can return early. attachTo, detach, release
     * and onPlayerError all go through here.
     */
    public final void stopAndReset() {
        SimpleExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.stop(true);
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        // Cancelling before setting alpha keeps a running fade from overwriting the 0, and drops
        // the end action of a pending animated detach.
        frameLayout.animate().cancel();
        FrameLayout hiddenView = this.playerView;
        if (hiddenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        hiddenView.setAlpha(0.0f);
        this.currentPath = "";
    }

    /**
     * Has no members; the DefaultConstructorMarker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * VideoPlayer calls these in registration order. onStart comes from play; onBuffering, onReady
     * and onComplete come from player state changes; onFirstFrame comes from the first rendered
     * frame after a load; onError comes from a player error. The last three methods have empty
     * defaults, and VideoPlayer's own code does not call them.
     */
    public interface Listener {
        void onFirstFrame();

        void onError();

        void onBuffering();

        /**
         * playWhenReady is the player's flag at the moment it became ready.
         */
        void onReady(boolean playWhenReady);

        void onComplete();

        void onStart();

        default void onPause() {
        }

        default void onStop() {
        }

        default void onLoadingChanged(boolean isLoading) {
        }
    }
}
