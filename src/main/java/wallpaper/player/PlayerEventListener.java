package wallpaper.player;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceHolder;

import app.analytics.EventReporter;
import app.analytics.StartupEvent;

import b.i.b.c.a0;
import b.i.b.c.g1.z;
import b.i.b.c.m0;
import b.i.b.c.o0;
import b.i.b.c.p0;
import b.i.b.c.w0;

import c.x.c.j_2;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;

/**
 * Player listener that only acts on errors; every other callback passes to the o0 defaults.
 */
public final class PlayerEventListener implements p0.a {

    public final LiveWallpaperEngine owner;

    /**
     * The surface holder is accepted but not kept.
     */
    public PlayerEventListener(LiveWallpaperEngine liveWallpaperEngine, SurfaceHolder surfaceHolder) {
        owner = liveWallpaperEngine;
    }

    @Override
    public void k(a0 error) {
        j_2.e(error, "error");
        j_2.e(new Object[]{"onPlayerError", error.toString()}, "objects");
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
    public void C(m0 params) {
        o0.c(this, params);
    }

    @Override
    public void D(boolean flag) {
        o0.a(this, flag);
    }

    @Override
    public void b() {
        o0.i(this);
    }

    @Override
    public void e(int value) {
        o0.d(this, value);
    }

    @Override
    public void f(boolean flag) {
        o0.b(this, flag);
    }

    @Override
    public void g(int value) {
        o0.g(this, value);
    }

    @Override
    public void l(w0 timeline, int value) {
        o0.k(this, timeline, value);
    }

    @Override
    public void p(boolean flag) {
        o0.j(this, flag);
    }

    @Override
    public void s(boolean flag, int value) {
        o0.f(this, flag, value);
    }

    @Override
    public void t(w0 timeline, Object data, int value) {
        o0.l(this, timeline, data, value);
    }

    @Override
    public void u(int value) {
        o0.h(this, value);
    }

    @Override
    public void z(z groups, b.i.b.c.i1.h_2 selections) {
        o0.m(this, groups, selections);
    }
}
