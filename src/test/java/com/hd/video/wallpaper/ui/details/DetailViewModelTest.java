/*
 * Builds a DetailViewModel by hand. It gets an ApiService from the app's Retrofit setup, a
 * database file and a preferences store named for this test, and a local WallpaperServer started
 * with port 0 whose URL goes into the wallpaper.server property. Setup hands the model one photo
 * and waits until it reports a status. The tests check that favourite and playlist toggles reach
 * both the database row and the static id sets. They also check that a download posts code 101 and
 * bumps the fragment's counter, and that FLAG_SYSTEM leaves the lock wallpaper unset.
 */
package com.hd.video.wallpaper.ui.details;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiService;
import app.data.prefs.SharedAppPreferences;
import app.wallpaper.di.component.module.NetworkModule;
import com.hd.video.wallpaper.di.storage.Storage;
import okhttp3.OkHttpClient;
import server.WallpaperServer;

/**
 * The detail screen's view model against the replacement server and the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailViewModelTest {

    /**
     * Database reads go through this one-thread executor via io, keeping them off the test thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private WallpaperServer server;
    private AppDatabase database;
    private DetailViewModel viewModel;
    private WallpaperModel photo;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        database = new Storage().provideDatabase(app, "detail-test.db");
        viewModel = new DetailViewModel(NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class),
                database, new SharedAppPreferences(app, "detail-test"));
        photo = new WallpaperModel();
        photo.setId("p01");
        photo.setName("Sunset Nature 1");
        photo.setUrl("p01.png");
        photo.setContentType("image");
        viewModel.setData(Collections.singletonList(photo));
        // The status arrives after setData returns, so each test acts only once the model has
        // taken the list in.
        waitFor(() -> viewModel.getStatusLiveData().getValue() != null);
    }

    @After
    public void tearDown() {
        // Shutting down the worker lets any queued reads finish but accepts no new ones.
        database.close();
        server.stop();
        worker.shutdown();
    }

    @Test
    public void favouriteAndPlaylistTogglesPersist() throws Exception {
        viewModel.addToFavorite(0);
        // addToPlayList returns the model it toggled, which must be the same instance handed to
        // setData.
        assertSame(photo, viewModel.addToPlayList(0));
        waitFor(() -> {
            WallpaperModel row = io(() -> database.wallpaper().getById("p01"));
            return row != null && row.isFavorite() && row.isPlaylist();
        });
        // favoriteIds is static on DetailViewModel, so what it holds can carry into later tests in
        // the same process.
        assertTrue(DetailViewModel.favoriteIds.contains("p01"));

        // A second call on index 0 turns favourite off, while the playlist flag, set once, must
        // stay on.
        viewModel.addToFavorite(0);
        waitFor(() -> !io(() -> database.wallpaper().getById("p01")).isFavorite());
        assertTrue(io(() -> database.wallpaper().getById("p01")).isPlaylist());
        assertFalse(DetailViewModel.favoriteIds.contains("p01"));
    }

    @Test
    public void downloadIsSavedMarkedAndCounted() throws Exception {
        // downloadWallCount is a static counter; zeroing it first means the later check for 1
        // counts only this download.
        DetailFragment.downloadWallCount = 0;
        // The observer is attached before the download starts so it sees the value the download
        // posts; the DetailFragment given to it is never attached to an activity.
        viewModel.getDownloadLiveData().observeForever(
                new DownloadStatusObserver(DownloadStatusObserver.DOWNLOAD, new DetailFragment()));

        viewModel.downloadWallpaper(photo);

        waitFor(() -> viewModel.getDownloadLiveData().getValue() != null);
        assertEquals(101, (int) viewModel.getDownloadLiveData().getValue().getFirst());
        assertSame(photo, viewModel.getDownloadLiveData().getValue().getSecond());
        assertEquals(1, DetailFragment.downloadWallCount);
        assertTrue(DetailViewModel.downloadedIds.contains("p01"));
        waitFor(() -> {
            WallpaperModel row = io(() -> database.wallpaper().getById("p01"));
            return row != null && row.getHasDownloaded();
        });
    }

    @Test
    public void photoIsSetOnTheHomeScreenOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperManager manager = WallpaperManager.getInstance(app);

        viewModel.setWallpaper(app, photo, WallpaperManager.FLAG_SYSTEM);

        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /**
     * Submits the call to the single worker and blocks for its result; get rethrows any failure
     * wrapped in an ExecutionException.
     */
    private <T> T io(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }
}
