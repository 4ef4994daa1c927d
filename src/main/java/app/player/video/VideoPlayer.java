package app.player.video;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import app.config.AppConfig;

import b.i.b.c.g1.z;
import b.i.b.c.j1.PlayerView;
import b.i.b.c.k1.u;
import b.i.b.c.l1.Util;
import b.i.b.c.m0;
import b.i.b.c.m1.t;
import b.i.b.c.o0;
import b.i.b.c.p0;
import b.i.b.c.s;
import b.i.b.c.SimpleExoPlayer;
import b.i.b.c.w0;

import c.Pair;
import c.x.c.DefaultConstructorMarker;
import c.x.c.Intrinsics;

import com.hd.video.wallpaper.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one player and one player view that is moved between parent layouts; listeners hear
 * playback state changes.
 */
public final class VideoPlayer implements p0.a, t {
    public static final String TAG;
    public static final long cacheSize;
    public String currentPath;
    public SimpleExoPlayer exoPlayer;
    public List<Listener> listeners;
    public PlayerView playerView;
    public static final Companion Companion = new Companion(null);

    static {
        App app = App.Companion.getInstance();
        String appName = AppConfig.appName;
        if (appName == null) {
            Intrinsics.l("appName");
            throw null;
        }
        String userAgent = Util.getUserAgent(app, appName);
        Intrinsics.d(userAgent, "Util.getUserAgent(App.instance, AppConfig.appName)");
        // TAG holds the user agent built from the app name, and the static setup fails if the app
        // name is unset.
        TAG = userAgent;
        // 100 * 1024 * 1024 = 104857600 bytes, that is 100 MiB.
        cacheSize = 100L * 1024 * 1024;
    }

    public VideoPlayer(Context context) {
        Intrinsics.e(context, "context");
        this.currentPath = "";
        this.listeners = new ArrayList();
        // The view and player are built under the same lock that play takes.
        synchronized (this) {
            com.facebook.internal.b0.e.e1(this.playerView = new PlayerView(context), true);
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            // The video plays without on-screen controls.
            view.setUseController(false);
            PlayerView layoutView = this.playerView;
            if (layoutView == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            // -1 is MATCH_PARENT for both width and height.
            layoutView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            PlayerView resizeView = this.playerView;
            if (resizeView == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            resizeView.setResizeMode(3);
            PlayerView elevationView = this.playerView;
            if (elevationView == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            elevationView.setElevation(0.0f);
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            Intrinsics.d(player, "SimpleExoPlayer.Builder(context).build()");
            this.exoPlayer = player;
            PlayerView hostView = this.playerView;
            if (hostView == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            hostView.setPlayer(player);
            SimpleExoPlayer volumePlayer = this.exoPlayer;
            if (volumePlayer == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            // Volume 0, so playback is muted.
            volumePlayer.R(0.0f);
            SimpleExoPlayer repeatPlayer = this.exoPlayer;
            if (repeatPlayer == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            repeatPlayer.x(2);
            SimpleExoPlayer videoPlayer = this.exoPlayer;
            if (videoPlayer == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            // Registers this object for the video callbacks such as a(), and release removes it
            // again.
            videoPlayer.f.add(this);
            SimpleExoPlayer eventPlayer = this.exoPlayer;
            if (eventPlayer == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            eventPlayer.U();
            // Registers for player events such as s and k, and release removes it again.
            eventPlayer.c.h.addIfAbsent(new s.a(this));
        }
    }

    /**
     * First-frame callback. The view is faded in and listeners are told only when alpha is still
     * 0, which stopAndReset sets before each new play.
     */
    @Override // b.i.b.c.m1.t
    public void a() {
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.l("playerView");
            throw null;
        }
        if (frameLayout.getAlpha() == 0.0f) {
            FrameLayout fadeInView = this.playerView;
            if (fadeInView == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            // Fades the view in over 200 ms.
            fadeInView.animate().alpha(1.0f).setDuration(200L).start();
            Intrinsics.e(new Object[]{"ExoPlayVideo onRenderedFirstFrame"}, "objects");
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onFirstFrame();
            }
        }
    }

    /**
     * Plays a local file inside parent and returns false when setup throws. If the view is already
     * attached and the same path is playing, it returns true and does nothing.
     */
    public final synchronized boolean play(ViewGroup parent, File file) {
        Intrinsics.e(parent, "parent");
        Intrinsics.e(file, "file");
        try {
            // Only the path is compared, so the same file in a different parent still counts as
            // playing, as long as the view has a parent.
            if (getParentView() != null && Intrinsics.a(this.currentPath, file.getPath())) {
                return true;
            }
            // Stops the current playback and moves the view to the new parent before the new
            // source is prepared.
            attachTo(parent);
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            com.facebook.internal.b0.e.e1(view, false);
            String path = file.getPath();
            Intrinsics.d(path, "file.path");
            // Set only after attaching, because attachTo calls stopAndReset, which clears
            // currentPath.
            this.currentPath = path;
            Uri uri = Uri.fromFile(file);
            u.a factory = new u.a();
            b.i.b.c.d1.f_2 extractorsFactory = new b.i.b.c.d1.f_2();
            b.i.b.c.c1.f_2<b.i.b.c.c1.h_2> drm = b.i.b.c.c1.f_2.a;
            b.i.b.c.k1.t policy = new b.i.b.c.k1.t();
            // 1048576 bytes is 1 MiB.
            b.i.b.c.g1.s source = new b.i.b.c.g1.s(uri, factory, extractorsFactory, drm, policy, null, 1048576, null);
            SimpleExoPlayer player = this.exoPlayer;
            if (player == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            player.d(source);
            SimpleExoPlayer startPlayer = this.exoPlayer;
            if (startPlayer == null) {
                Intrinsics.l("exoPlayer");
                throw null;
            }
            startPlayer.r(true);
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onStart();
            }
            return true;
        } catch (Exception e) {
            // Cleared so that a later call with the same file is not skipped as already playing.
            this.currentPath = "";
            return false;
        }
    }

    /**
     * Stops playback, unregisters both listeners and releases the player. The instance must not be
     * used after this.
     */
    public final void release() {
        stopAndReset();
        SimpleExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.l("exoPlayer");
            throw null;
        }
        player.f.remove(this);
        SimpleExoPlayer eventPlayer = this.exoPlayer;
        if (eventPlayer == null) {
            Intrinsics.l("exoPlayer");
            throw null;
        }
        eventPlayer.U();
        eventPlayer.c.p(this);
        SimpleExoPlayer releasedPlayer = this.exoPlayer;
        if (releasedPlayer == null) {
            Intrinsics.l("exoPlayer");
            throw null;
        }
        releasedPlayer.J();
    }

    @Override // b.i.b.c.m1.t
    public void B(int i, int i2) {
        b.i.b.c.m1.s.a(this, i, i2);
    }

    @Override // b.i.b.c.p0.a
    public void C(m0 playbackParameters) {
        o0.c(this, playbackParameters);
    }

    @Override // b.i.b.c.p0.a
    public void D(boolean z) {
        o0.a(this, z);
    }

    @Override // b.i.b.c.p0.a
    public void b() {
        o0.i(this);
    }

    /**
     * Moves the view from any current parent to parent, filling it. Playback is stopped first.
     */
    public final void attachTo(ViewGroup parent) {
        stopAndReset();
        ViewGroup parentView = getParentView();
        if (parentView != null) {
            PlayerView view = this.playerView;
            if (view == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            parentView.removeView(view);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        PlayerView attachedView = this.playerView;
        if (attachedView != null) {
            parent.addView(attachedView, layoutParams);
        } else {
            Intrinsics.l("playerView");
            throw null;
        }
    }

    @Override // b.i.b.c.m1.t
    public void d(int i, int i2, int i3, float f) {
        b.i.b.c.m1.s.b(this, i, i2, i3, f);
    }

    @Override // b.i.b.c.p0.a
    public void e(int i) {
        o0.d(this, i);
    }

    @Override // b.i.b.c.p0.a
    public void f(boolean z) {
        o0.b(this, z);
    }

    @Override // b.i.b.c.p0.a
    public void g(int i) {
        o0.g(this, i);
    }

    /**
     * Returns null when the view is unattached or its parent is not a ViewGroup.
     */
    public final ViewGroup getParentView() {
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.l("playerView");
            throw null;
        }
        ViewParent parent = frameLayout.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        return (ViewGroup) parent;
    }

    /**
     * On a playback error the view is removed right away without the fade, then listeners are told
     * and the error message is reported.
     */
    @Override // b.i.b.c.p0.a
    public void k(b.i.b.c.a0 error) {
        Intrinsics.e(error, "error");
        Intrinsics.e(new Object[]{"ExoPlayVideo onPlayerError", "onRenderedFirstFrame"}, "objects");
        detach(false);
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onError();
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
        // The fade only runs when there is a parent. Otherwise the player is stopped at once.
        if (animated && group != null) {
            FrameLayout frameLayout = this.playerView;
            if (frameLayout == null) {
                Intrinsics.l("playerView");
                throw null;
            }
            // Waits 100 ms, fades out over 300 ms, then stops the player. The parent is read again
            // at the end because the view may have moved during the animation.
            frameLayout.animate().setStartDelay(100L).alpha(0.0f).setDuration(300L).withEndAction(new Runnable() {
                @Override
                public final void run() {
                    VideoPlayer.this.stopAndReset();
                    ViewGroup parentView = VideoPlayer.this.getParentView();
                    if (parentView != null) {
                        PlayerView view = VideoPlayer.this.playerView;
                        if (view == null) {
                            Intrinsics.l("playerView");
                            throw null;
                        }
                        parentView.removeView(view);
                    }
                    Intrinsics.e(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
                }
            }).start();
        } else {
            stopAndReset();
            if (group != null) {
                PlayerView view = this.playerView;
                if (view == null) {
                    Intrinsics.l("playerView");
                    throw null;
                }
                group.removeView(view);
            }
            Intrinsics.e(new Object[]{"ExoPlayVideo removeFromParent"}, "objects");
        }
    }

    @Override // b.i.b.c.p0.a
    public void l(w0 timeline, int i) {
        o0.k(this, timeline, i);
    }

    @Override // b.i.b.c.p0.a
    public void p(boolean z) {
        o0.j(this, z);
    }

    @Override // b.i.b.c.p0.a
    public void t(w0 timeline, Object manifest, int i) {
        o0.l(this, timeline, manifest, i);
    }

    @Override // b.i.b.c.p0.a
    public void u(int i) {
        o0.h(this, i);
    }

    @Override // b.i.b.c.p0.a
    public void z(z trackGroups, b.i.b.c.i1.h_2 trackSelections) {
        o0.m(this, trackGroups, trackSelections);
    }

    @Override // b.i.b.c.p0.a
    public void s(boolean z, int i) {
        // 2, 3 and 4 are the buffering, ready and ended states; any other state is ignored.
        if (i == 2) {
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onBuffering();
            }
            Intrinsics.e(new Object[]{"ExoPlayVideo: Buffering video.  playWhenReady = " + z}, "objects");
            return;
        }
        if (i == 3) {
            Iterator<Listener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onReady(z);
            }
            Intrinsics.e(new Object[]{"ExoPlayVideo: Ready to play. playWhenReady =  " + z}, "objects");
            return;
        }
        if (i != 4) {
            return;
        }
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onComplete();
        }
        Intrinsics.e(new Object[]{"ExoPlayVideo: Video ended.   playWhenReady = " + z}, "objects");
    }

    /**
     * Stops the player and hides the view. It also cancels any running fade, so a pending detach
     * end action never fires, and it clears currentPath so the next play is not skipped.
     */
    public final void stopAndReset() {
        SimpleExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.l("exoPlayer");
            throw null;
        }
        player.S(true);
        FrameLayout frameLayout = this.playerView;
        if (frameLayout == null) {
            Intrinsics.l("playerView");
            throw null;
        }
        frameLayout.animate().cancel();
        FrameLayout hiddenView = this.playerView;
        if (hiddenView == null) {
            Intrinsics.l("playerView");
            throw null;
        }
        hiddenView.setAlpha(0.0f);
        this.currentPath = "";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public interface Listener {
        void onFirstFrame();

        void onError();

        void onBuffering();

        void onReady(boolean playWhenReady);

        void onComplete();

        void onStart();
    }
}
