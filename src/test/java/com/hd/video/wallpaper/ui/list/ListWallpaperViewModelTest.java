/*
 * Builds ListWallpaperViewModel directly, with a Retrofit API, test-named preferences and a
 * database file named list-test.db that is closed after each test. The test writes one favourite
 * row on a separate thread and asks the view model for favourites. It then waits on the main
 * looper until isEmptyList has a value, and checks that the adapter holds exactly that row.
 */
package com.hd.video.wallpaper.ui.list;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiService;
import app.data.prefs.SharedAppPreferences;
import app.wallpaper.di.component.module.NetworkModule;
import com.hd.video.wallpaper.di.storage.Storage;
import okhttp3.OkHttpClient;

/**
 * The list screen's view model: favourites come from the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class ListWallpaperViewModelTest {

    private AppDatabase database;
    private ListWallpaperViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        database = new Storage().provideDatabase(app, "list-test.db");
        viewModel = new ListWallpaperViewModel(NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class),
                new SharedAppPreferences(app, "list-test"), database);
    }

    @After
    public void tearDown() {
        // Releases the database opened in setUp so that each test opens its own.
        database.close();
    }

    @Test
    public void favouritesComeFromTheDatabase() throws Exception {
        WallpaperModel favourite = new WallpaperModel();
        favourite.setId("p02");
        favourite.setUrl("p02.png");
        favourite.setFavorite(true);
        // The insert runs on a new single thread, and get blocks until the row is written, so the
        // read below can see it.
        Executors.newSingleThreadExecutor().submit(() -> database.wallpaper().insert(favourite).blockingAwait()).get();

        viewModel.getFavoriteData(true);

        // isEmptyList getting any value marks the end of the load either way; the count and id
        // checks decide whether the favourite came back.
        waitFor(() -> viewModel.isEmptyList().getValue() != null);
        assertEquals(1, viewModel.getAdapter().getCount());
        assertEquals("p02", viewModel.getAdapter().getListData().get(0).getId());
    }
}
