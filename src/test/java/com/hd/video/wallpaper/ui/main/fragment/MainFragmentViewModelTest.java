/*
 * Tests MainFragmentViewModel against a WallpaperServer that is started before each test and
 * stopped after it. ApiEndpoints.SERVER_PROPERTY points the app at that server, and the live
 * wallpaper feature is switched on in the package manager. Each test builds the view model, calls
 * getData(true), polls through awaitFeed, and compares the adapter's ids in order. With the server
 * up, the feed must equal the wallpapers of the first ServerInfo entry. With the server stopped,
 * it must be the default images with the first default video inserted at VIDEO_INTERVAL.
 */
package com.hd.video.wallpaper.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.api.ApiService;
import app.data.prefs.SharedAppPreferences;
import app.network.endpoint.ApiEndpoints;
import app.wallpaper.di.component.module.NetworkModule;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.Storage;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/** The home feed's view model against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentViewModelTest {

    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
        // Declares the live wallpaper feature on the shadow package manager before any view model
        // is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The feed holds the server's wallpapers, with its videos mixed in between them. */
    @Test
    public void feedMixesServerWallpapersWithVideos() throws Exception {
        MainFragmentViewModel viewModel = newViewModel();
        viewModel.getData(true);
        List<String> feed = awaitFeed(viewModel);

        List<String> expected = new ArrayList<>();
        // The expected order is taken from the wallpapers array of the first ServerInfo entry,
        // read straight from the server.
        for (JsonElement wallpaper : fetch("api/serverinfo").getAsJsonObject().getAsJsonArray("ServerInfo")
                .get(0).getAsJsonObject().getAsJsonArray("wallpapers")) {
            expected.add(wallpaper.getAsJsonObject().get("id").getAsString());
        }
        // the server's page already holds the newest videos, so the videos mixed in add no copies
        assertEquals(expected, feed);
    }

    /** Without an answer from the server, the feed shows the local default wallpapers and videos. */
    @Test
    public void feedFallsBackToDefaultsWhenServerIsDown() throws Exception {
        MainFragmentViewModel viewModel = newViewModel();
        // The server is stopped after the view model is built but before getData, so the load
        // itself is what fails.
        server.stop();
        viewModel.getData(true);
        List<String> feed = awaitFeed(viewModel);

        // one default video after every third default wallpaper: p01 p02 p03 v01 p04
        List<String> expected = new ArrayList<>();
        for (WallpaperModel wallpaper : viewModel.getDefaultImages()) expected.add(wallpaper.getId());
        // List.add at an index shifts the later items right, so the video lands just after the
        // first VIDEO_INTERVAL images.
        expected.add(MainFragmentViewModel.VIDEO_INTERVAL, viewModel.getDefaultVideos().get(0).getId());
        assertEquals(expected, feed);
    }

    private MainFragmentViewModel newViewModel() {
        Application app = RuntimeEnvironment.getApplication();
        ApiService api = NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class);
        return new MainFragmentViewModel(api, new SharedAppPreferences(app, "test_prefs"),
                new Storage().provideDatabase(app, "feed.db"));
    }

    private static List<String> awaitFeed(MainFragmentViewModel viewModel) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, and idles the main looper each round
        // so posted updates are delivered; it stops once hasLoadedData has any value and returns
        // the adapter contents even on timeout, so a timeout shows up as a list mismatch.
        for (int i = 0; i < 200 && viewModel.getHasLoadedData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> ids = new ArrayList<>();
        for (WallpaperModel wallpaper : viewModel.getAdapter().getListData()) ids.add(wallpaper.getId());
        return ids;
    }

    private JsonElement fetch(String path) throws Exception {
        // Reads the server directly, outside the app's HTTP client; path has no leading slash, so
        // url() is expected to end with one.
        try (InputStreamReader reader = new InputStreamReader(new URL(server.url() + path).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
