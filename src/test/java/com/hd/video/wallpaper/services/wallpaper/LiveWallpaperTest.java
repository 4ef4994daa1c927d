/*
 * Drives LiveWallpaper's VideoEngine by hand through surface creation, visibility changes and
 * surface destruction, and inspects the LiveWallpaperEngine it holds. Each test writes a small
 * file and points either the saved-video path in localStorage or DetailFragment's static preview
 * model at it. The player's engine reference is then swapped for a stub whose isVisible is fixed
 * true and whose isPreview selects the set-wallpaper or the preview case. currentPath, the
 * player's volume and its playback state show which video was chosen and with what sound.
 */
package com.hd.video.wallpaper.services.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Player;
import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaper.player.LiveWallpaperEngine;

/**
 * The live wallpaper service's engine plays the saved video on its surface with the saved sound
 * setting, stops when hidden and releases the player when the surface goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * previewWallpaperModel is static and set by the preview test; clearing it after every test
     * keeps it out of the next one.
     */
    @After
    public void tearDown() {
        DetailFragment.previewWallpaperModel = null;
    }

    @Test
    public void enginePlaysTheSavedVideoStopsWhenHiddenAndReleases() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File video = video(app, "saved.mp4");
        app.localStorage.putString("key_save_video_path", video.getPath());
        // Sound is off, so the volume checked below is expected to be 0.
        app.localStorage.setSoundVideo(false);

        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaper.VideoEngine engine = (LiveWallpaper.VideoEngine) service.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(app).getHolder();
        engine.onSurfaceCreated(holder);
        LiveWallpaperEngine player = engine.getLiveWallpaperEngine();
        // The player holds both the holder and the engine only through weak references.
        assertSame(holder, player.holderRef.get());
        assertSame(engine, player.engineRef.get());

        // The stub reports visible and not a preview, so the player takes the saved-wallpaper
        // case.
        player.engineRef = new WeakReference<>(shownEngine(service, false));
        engine.onVisibilityChanged(true);
        assertEquals(Uri.fromFile(video).toString(), player.currentPath);
        assertEquals(0f, player.player.getVolume(), 0f);
        assertTrue(player.player.getPlayWhenReady());

        engine.onVisibilityChanged(false);
        // Hiding clears currentPath and puts the player back in STATE_IDLE.
        assertNull(player.currentPath);
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());

        engine.onSurfaceDestroyed(holder);
        // Once the surface is gone the player field is null, so later calls must not expect a
        // player.
        assertNull(player.player);
    }

    @Test
    public void previewPlaysTheDetailVideoWithTheDialogsSound() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File video = video(app, "preview.mp4");
        WallpaperModel model = new WallpaperModel();
        model.setPathCacheFullVideo(video.getPath());
        DetailFragment.previewWallpaperModel = new Pair<>(0, model);
        // The dialog's flag is on while the stored setting is off, so a volume of 1 below shows
        // that the preview takes its sound from the dialog, not from localStorage.
        SetSoundWallpaperDialog.isSoundVideo = true;
        app.localStorage.setSoundVideo(false);

        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaper.VideoEngine engine = (LiveWallpaper.VideoEngine) service.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(app).getHolder();
        engine.onSurfaceCreated(holder);
        LiveWallpaperEngine player = engine.getLiveWallpaperEngine();
        // This stub reports a preview, so the player plays DetailFragment's model instead of the
        // saved path.
        player.engineRef = new WeakReference<>(shownEngine(service, true));
        engine.onVisibilityChanged(true);

        assertEquals(Uri.fromFile(video).toString(), player.currentPath);
        assertEquals(1f, player.player.getVolume(), 0f);
        engine.onSurfaceDestroyed(holder);
    }

    /** An engine the system shows (as the set wallpaper, or as a preview). */
    public static WallpaperService.Engine shownEngine(LiveWallpaper service, boolean preview) {
        // An inner Engine of the real service instance; only the two visibility queries are
        // overridden.
        return service.new Engine() {
            @Override
            public boolean isVisible() {
                return true;
            }

            @Override
            public boolean isPreview() {
                return preview;
            }
        };
    }

    /**
     * Writes eight fixed bytes so the file exists and is not empty; the tests only compare its
     * URI, never its content.
     */
    private static File video(App app, String name) throws Exception {
        File video = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return video;
    }
}
