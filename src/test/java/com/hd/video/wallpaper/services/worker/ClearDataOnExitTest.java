package com.hd.video.wallpaper.services.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.wallpaper.core.base.utils.files.StoragePaths;
import app.wallpaper.di.component.AppComponent;
import app.wallpaper.media.MediaStorage;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaper.player.LiveWallpaperEngine;

/**
 * The server's answers and the feed's videos are cached while the app runs; closing the app clears both,
 * and keeps the downloads and the live wallpaper's video.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearDataOnExitTest extends LaunchedAppTest {

    /**
     * One thread serves both WorkManager and the Room reads below, so work the app enqueues and
     * the test's cache queries run one after another, never at once.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Test
    public void closingTheAppClearsTheCachedAnswersAndFilesButKeepsDownloadsAndTheLiveWallpaper() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // WorkManager is swapped for one that builds workers with the app's own factory and runs
        // them on the background thread, so work the app enqueues actually runs during the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app,
                new Configuration.Builder().setExecutor(background).setWorkerFactory(app.workerFactory).build(),
                new WorkManagerTaskExecutor(background), true));
        // Granted before the activity starts, so permission checks made during launch already
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDatabase database = ((AppComponent) app.generatedComponent()).provideDatabase();
        MainActivity activity = launchHome();
        // the home feed keeps its videos in the cache folder
        File cache = StoragePaths.instance.getCacheDir();
        // cache.list() is read inside the poll, so this waits until the feed has written at least
        // one file.
        assertTrue("no cached videos", await(() -> cache.list().length > 0));

        // a feed video opened in detail is downloaded, then set as the live wallpaper
        WallpaperModel video = openFeedItem(true);
        DetailFragment detail = find(DetailFragment.class);
        detail.requireView().findViewById(R.id.downloadAndDeleteButton).performClick();
        assertTrue("not downloaded", await(video::getHasDownloaded));
        // The expected file is named from the video's URL the same way MediaStorage names it.
        File download = new File(MediaStorage.instance.getDir(), MediaStorage.instance.toFileName(video.toUrl(false, false)));
        assertTrue(download.exists());
        // its sound turned on in the page, the video is set as the live wallpaper
        detail.requireView().findViewById(R.id.ivIconSound).performClick();
        detail.requireView().findViewById(R.id.setButton).performClick();
        assertTrue("no set dialog", await(() -> find(SetWallpaperDialog.class) != null
                && find(SetWallpaperDialog.class).getMView() != null));
        find(SetWallpaperDialog.class).getMView().findViewById(R.id.dialogConfirmBtnNo).performClick();
        assertTrue("no live wallpaper picker", await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Read before closing: this stored path is what the engine has to play once the cache is
        // gone.
        String saved = app.localStorage.getString("key_save_video_path");

        // the Search tab's trends are among the answers the app caches
        activity.onBackPressed();
        ((ViewGroup) activity.findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        assertTrue("nothing cached", await(() -> cachedRows(database) > 0));

        // Destroying the activity is what closes the app here; the controller is cleared once it
        // is destroyed.
        controller.pause().stop().destroy();
        controller = null;

        // Clearing can finish after destroy returns, so the rows are polled rather than checked
        // once.
        assertTrue("cache not cleared", await(() -> cachedRows(database) == 0));
        // The whole cache folder is gone, not only the files in it.
        assertFalse(cache.exists());
        assertTrue("the download was deleted", download.exists());
        // the live wallpaper engine plays the saved video with sound, as the detail page did
        LiveWallpaperEngine player = showLiveWallpaper();
        assertEquals(Uri.fromFile(new File(saved)).toString(), player.currentPath);
        // A volume of 1 means sound on, matching the sound toggle clicked on the detail page.
        assertEquals(1f, player.player.getVolume(), 0f);
    }

    private int cachedRows(AppDatabase database) {
        try {
            // Room answers off the main thread only
            return background.submit(() -> database.cacheDao().getAll().size()).get();
        } catch (Exception e) {
            // Any failure of the query, including an interruption, fails the test with its cause.
            throw new AssertionError(e);
        }
    }
}
