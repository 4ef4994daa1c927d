package com.hd.video.wallpaper.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.config.RemoteConfig;
import app.data.prefs.SharedAppPreferences;
import app.network.endpoint.ApiEndpoints;

import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;
import com.hd.video.wallpaper.ui.dialog.CongratulationDialog;
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.WallpaperServer;

/** A video shared from another app goes to the live wallpaper picker and, once set, is saved. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        // a new process starts with no config loaded; an activity of another test class may have left it set
        RemoteConfig.Companion.setLoaded(false);
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSharedVideoIsSetAsTheLiveWallpaperAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Uri uri = Uri.fromFile(video);
        Intent shared = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri);
        shared.setClipData(ClipData.newRawUri("", uri));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shared).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        FragmentManager manager = activity.getSupportFragmentManager();
        SetSoundWallpaperDialog dialog =
                (SetSoundWallpaperDialog) manager.findFragmentByTag("SetSoundWallpaperDialog");
        if (dialog != null) {
            dialog.getMView().findViewById(R.id.btnWithoutSound).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the live wallpaper picker was not started", picker);
        assertEquals(3, picker.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        ComponentName target =
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaper.class.getName(), target.getClassName());

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(uri.toString(), new SharedAppPreferences(activity, "config").getString("key_save_video_path"));
        assertNotNull("no congratulation dialog",
                manager.findFragmentByTag(CongratulationDialog.class.getName()));
    }
}
