package com.hd.video.wallpaper.services.worker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.wallpaper.di.component.AppComponent;
import app.wallpaper.media.MediaStorage;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's answers and the feed's videos are cached while the app runs; closing the app clears both. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataOnExitTest extends LaunchedAppTest {

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Test
    public void closingTheAppClearsTheCachedAnswersAndFiles() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app,
                new Configuration.Builder().setExecutor(background).setWorkerFactory(app.workerFactory).build(),
                new WorkManagerTaskExecutor(background), true));
        AppDatabase database = ((AppComponent) app.generatedComponent()).provideDatabase();
        // the Search tab's trends are among the answers the app caches
        ((ViewGroup) launchHome().findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        assertTrue("nothing cached", await(() -> cachedRows(database) > 0));
        // the home feed keeps its videos in the media cache folder
        File media = MediaStorage.instance.getCacheDir();
        assertTrue("no cached videos", await(() -> media.list().length > 0));

        controller.pause().stop().destroy();
        controller = null;

        assertTrue("cache not cleared", await(() -> cachedRows(database) == 0));
        assertFalse(media.exists());
    }

    private int cachedRows(AppDatabase database) {
        try {
            // Room answers off the main thread only
            return background.submit(() -> database.cacheDao().getAll().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
