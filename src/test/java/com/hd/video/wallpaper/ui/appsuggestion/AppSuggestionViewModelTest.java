package com.hd.video.wallpaper.ui.appsuggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.api.ApiService;
import app.data.prefs.SharedAppPreferences;
import app.network.endpoint.ApiEndpoints;
import app.wallpaper.di.component.module.NetworkModule;

import com.hd.video.wallpaper.data.model.MoreAppModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/** The More apps tab's list comes from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AppSuggestionViewModelTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moreAppsListShowsTheServersApps() {
        Application app = RuntimeEnvironment.getApplication();
        ApiService api = NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class);
        AppSuggestionViewModel viewModel = new AppSuggestionViewModel(api, new SharedAppPreferences(app, "apps-test"));

        viewModel.getMoreApp();

        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.getAdapterMoreApp().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(4, viewModel.getAdapterMoreApp().getItemCount());
        Set<String> names = new HashSet<>();
        for (MoreAppModel model : viewModel.getAdapterMoreApp().getData()) {
            names.add(model.getName());
            assertTrue(model.getUrl(), model.getUrl().startsWith("https://play.google.com/store/apps/details?id="));
        }
        assertTrue(names.containsAll(Arrays.asList("Ringtones", "Anime Wallpapers", "Keyboard Themes", "Clock Widgets")));
    }
}
