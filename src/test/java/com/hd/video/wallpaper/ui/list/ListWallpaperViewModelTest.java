package com.hd.video.wallpaper.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hd.video.wallpaper.data.model.CategoryModel;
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
import server.WallpaperServer;

/**
 * The list screen's view model: a category from the replacement server, favourites from the
 * app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class ListWallpaperViewModelTest {

    private WallpaperServer server;
    private AppDatabase database;
    private ListWallpaperViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        database = new Storage().provideDatabase(app, "list-test.db");
        viewModel = new ListWallpaperViewModel(NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class),
                new SharedAppPreferences(app, "list-test"), database);
    }

    @After
    public void tearDown() {
        database.close();
        server.stop();
    }

    @Test
    public void categoryListLoadsTheServersWallpapers() throws Exception {
        viewModel.setCategoryModel(new CategoryModel("nature", "Nature", null));
        viewModel.setIdCategory("nature");

        viewModel.getData(true);

        waitUntil(() -> viewModel.isEmptyList().getValue() != null);
        assertFalse(viewModel.isEmptyList().getValue());
        boolean hasVideo = false;
        for (WallpaperModel wallpaper : viewModel.getAdapter().getListData()) {
            assertTrue(wallpaper.getCategories().contains("nature"));
            hasVideo |= wallpaper.isVideo();
        }
        assertTrue(hasVideo);
        assertEquals(1, viewModel.getPagerNumber());
    }

    @Test
    public void favouritesComeFromTheDatabase() throws Exception {
        WallpaperModel favourite = new WallpaperModel();
        favourite.setId("p02");
        favourite.setUrl("p02.png");
        favourite.setFavorite(true);
        Executors.newSingleThreadExecutor().submit(() -> database.wallpaper().insert(favourite).blockingAwait()).get();

        viewModel.getFavoriteData(true);

        waitUntil(() -> viewModel.isEmptyList().getValue() != null);
        assertEquals(1, viewModel.getAdapter().getCount());
        assertEquals("p02", viewModel.getAdapter().getListData().get(0).getId());
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitUntil(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
