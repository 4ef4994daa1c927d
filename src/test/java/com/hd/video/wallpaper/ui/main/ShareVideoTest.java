/*
 * Shares an mp4 with MainActivity as another app would, then follows it through the sound dialog,
 * the system live wallpaper picker and its result. The test writes a short file to the cache and
 * sends it with ACTION_SEND, carrying it both as the stream extra and as clip data, then chooses
 * to play without sound. It checks that the picker was started for a result with request code 3
 * and the LiveWallpaper component. Returning RESULT_OK must store the file's URI under
 * key_save_video_path in the config preferences, show the congratulation dialog and leave the live
 * wallpaper's player muted.
 */
package com.hd.video.wallpaper.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.data.prefs.SharedAppPreferences;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;
import com.hd.video.wallpaper.ui.dialog.CongratulationDialog;
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A video shared from another app goes to the live wallpaper picker and, once set, is saved with its sound choice. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest extends LaunchedAppTest {

    @Test
    public void aSharedVideoIsSetAsTheLiveWallpaperAndSaved() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The file is written before it is shared, so the URI points at existing content.
        Uri uri = Uri.fromFile(video);
        Intent shared = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri);
        // The URI is also set as clip data, with an empty label, so a receiver reading either
        // place finds the stream.
        shared.setClipData(ClipData.newRawUri("", uri));

        MainActivity activity = launch(shared);
        // the shared file is handled when the splash leaves, after the home feed came from the server
        assertTrue("no sound dialog", await(() -> find(SetSoundWallpaperDialog.class) != null));
        // Choosing without sound is what the final volume check of 0 relies on.
        find(SetSoundWallpaperDialog.class).getMView().findViewById(R.id.btnWithoutSound).performClick();
        // Idling runs the posted work that starts the picker, so the started intent has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the live wallpaper picker was not started", picker);
        // The result delivered below is matched against this request code.
        assertEquals(3, picker.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        ComponentName target =
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaper.class.getName(), target.getClassName());

        // receiveResult matches the intent to the pending request and delivers RESULT_OK to the
        // activity, as if the user had confirmed the wallpaper.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The saved path is the full file URI string, not a bare file path.
        assertEquals(uri.toString(), new SharedAppPreferences(activity, "config").getString("key_save_video_path"));
        assertNotNull("no congratulation dialog",
                activity.getSupportFragmentManager().findFragmentByTag(CongratulationDialog.class.getName()));
        // the live wallpaper plays it without sound
        assertEquals(0f, showLiveWallpaper().player.getVolume(), 0f);
    }
}
