/*
 * Checks the playlist's automatic wallpaper change at two levels. setUp starts a WallpaperServer,
 * points wallpaper.server at it and opens a test database. It also installs, as the process
 * delegate, a WorkManagerImpl built on direct executors with no schedulers, so enqueued work is
 * stored for inspection but never runs. One test drives PlaylistViewModel's schedule and cancel
 * and reads back the unique work, its WorkSpec and the preferences. The other builds
 * PeriodicWallpaperChangeWorker by hand, runs doWork on a single thread, and checks the advanced
 * playlist index and the centre pixel of the system wallpaper.
 */
package com.hd.video.wallpaper.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.prefs.AppPreferences;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.Storage;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;
import com.hd.video.wallpaper.services.worker.PeriodicWallpaperChangeWorker;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WallpaperServer;

/**
 * The playlist's auto change: scheduling enqueues the periodic worker, cancelling stops it, and a
 * run of the worker sets the next playlist item as the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAutoChangeTest {

    /**
     * A single background thread, used for the database inserts and for running the worker, keeps
     * them off the test's main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private WallpaperServer server;
    private App app;
    private AppDatabase database;
    private AppPreferences prefs;
    private WorkManagerImpl workManager;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        app = App.Companion.getInstance();
        prefs = app.getLocalStorage();
        database = new Storage().provideDatabase(app, "playlist-test.db");
        // WorkManager on direct executors with no scheduler: enqueued work is recorded, not run.
        Executor direct = Runnable::run;
        // Both the work executor and the task executor run inline on the calling thread, so
        // enqueuing and queries finish before the call returns.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(direct);
        WorkDatabase workDatabase = WorkDatabase.create(app, direct, true);
        workManager = new WorkManagerImpl(app, configuration, taskExecutor, workDatabase,
                Collections.emptyList(),
                new Processor(app, configuration, taskExecutor, workDatabase, Collections.emptyList()));
        // setDelegate makes WorkManager's instance lookup return this object, so the view model's
        // scheduling lands in its database.
        WorkManagerImpl.setDelegate(workManager);
    }

    @After
    public void tearDown() {
        // Clearing the delegate keeps later tests from reaching this instance once its database
        // and executors are gone.
        WorkManagerImpl.setDelegate(null);
        database.close();
        worker.shutdown();
        server.stop();
    }

    @Test
    public void scheduleEnqueuesThePeriodicChangeAndCancelStopsIt() throws Exception {
        PlaylistViewModel viewModel = new PlaylistViewModel(database, prefs);

        // 60 is the delay in minutes, as the interval check below shows, and FLAG_LOCK chooses the
        // lock screen.
        viewModel.schedule(60, WallpaperManager.FLAG_LOCK);

        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(PeriodicWallpaperChangeWorker.TAG).get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        // The WorkSpec is read from the work database to check the worker class, interval and
        // input, which WorkInfo does not expose.
        WorkSpec spec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(infos.get(0).getId().toString());
        assertEquals(PeriodicWallpaperChangeWorker.class.getName(), spec.workerClassName);
        // 60 minutes is 3,600,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(60), spec.intervalDuration);
        // KEY_CODE carries the wallpaper flag to the worker; reading back 0, the default, would
        // mean the flag was never put in.
        assertEquals(WallpaperManager.FLAG_LOCK, spec.input.getInt(PeriodicWallpaperChangeWorker.KEY_CODE, 0));
        assertTrue(prefs.isAutoChangeOn());
        assertEquals(60, prefs.getWcDelayTime());

        viewModel.cancelServicesPlayList();

        infos = workManager.getWorkInfosForUniqueWork(PeriodicWallpaperChangeWorker.TAG).get();
        // After cancelling, the unique work keeps its record, so index 0 is still present and
        // reads CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, infos.get(0).getState());
        assertFalse(prefs.isAutoChangeOn());
    }

    @Test
    public void workerSetsTheNextPlaylistItemAsWallpaper() throws Exception {
        // The playlist is read newest first: p01 (current), then p02 (next).
        worker.submit(() -> database.wallpaper().insert(
                playlistItem("p01", "p01.png", 2L), playlistItem("p02", "p02.png", 1L)).blockingAwait()).get();
        // Index 0 is the current item, p01, so after one run the worker should be at index 1, p02.
        prefs.setCurrentPlaylistIndex(0);

        Data input = new Data.Builder()
                .putInt(PeriodicWallpaperChangeWorker.KEY_CODE, WallpaperManager.FLAG_SYSTEM).build();
        // The worker thread serves as both the background executor and the task executor, so the
        // worker's own async steps run on it.
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(worker);
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, worker, taskExecutor, null, null, null);
        PeriodicWallpaperChangeWorker changeWorker =
                new PeriodicWallpaperChangeWorker(prefs, database, app, parameters);

        // doWork runs on the worker thread, and get blocks the test until it returns.
        ListenableWorker.Result result = worker.submit(changeWorker::doWork).get();

        // Result.success() with no output compares equal to another empty success, so equals works
        // here.
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, prefs.getCurrentPlaylistIndex());
        // The shadow WallpaperManager keeps the bitmap set for each flag, so the system wallpaper
        // can be read back and sampled.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // p02's colour in the server's data.json.
        assertEquals(Color.parseColor("#C62828"), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    /**
     * contentType image and playlist true make the row a playlist image; lastUpdated sets its
     * place in the newest-first order.
     */
    private static WallpaperModel playlistItem(String id, String url, long lastUpdated) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setUrl(url);
        model.setContentType("image");
        model.setPlaylist(true);
        model.setLastUpdated(lastUpdated);
        return model;
    }
}
