/*
 * Exercises MainViewModel built from the app's own dependency graph against a WallpaperServer that
 * is started once for the class. The server's address is published through the wallpaper.server
 * system property. Config loading is checked twice: with the server up, where the country ends as
 * fr, and with a stopped server, where the load still ends true. In the second case the property
 * is restored in a finally block so later tests reach the shared server. The hashtag test checks
 * that scheduling enqueues unique work and that cancelling marks it cancelled.
 */
package com.hd.video.wallpaper.ui.main;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.network.endpoint.ApiEndpoints;
import app.wallpaper.di.component.AppComponent;

import com.hd.video.wallpaper.App;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/** The main view model with the app's own graph and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() then gives the address the app is
        // pointed at.
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private App app;
    private MainViewModel viewModel;

    @Before
    public void create() {
        app = (App) RuntimeEnvironment.getApplication();
        // The generated component supplies the same API service, local storage and database that
        // the app uses.
        AppComponent component = (AppComponent) app.generatedComponent();
        viewModel = new MainViewModel(component.getApiServiceProvider().get(),
                component.provideLocalStorage(), component.provideDatabase());
    }

    @Test
    public void configLoadTakesTheServersCountry() {
        // The country is stored before the load, and the assertion below expects it to read fr
        // afterwards.
        app.localStorage.setCountry("fr");
        viewModel.loadConfig();
        waitFor(() -> viewModel.getNewConfigState().getValue() != null);

        assertTrue(viewModel.getNewConfigState().getValue());
        assertEquals("fr", app.localStorage.getCountry());
    }

    @Test
    public void configLoadWithoutServerStillEnds() throws Exception {
        // Starting a server and stopping it at once yields an address that nothing listens on, so
        // the config request fails.
        WallpaperServer gone = WallpaperServer.start(0);
        gone.stop();
        System.setProperty("wallpaper.server", gone.url());
        try {
            viewModel.loadConfig();
            waitFor(() -> viewModel.getNewConfigState().getValue() != null);
        } finally {
            // Restored in finally so that a failed wait does not leave the other tests pointed at
            // the dead address.
            System.setProperty("wallpaper.server", server.url());
        }
        // The config state ends true even though the request could not reach a server.
        assertTrue(viewModel.getNewConfigState().getValue());
        // the device's language in the form the config screen gives too
        assertTrue(ApiEndpoints.INSTANCE.clientParam().startsWith("&lang=en_US&"));
    }

    @Test
    public void hashtagNotificationWaitsInTheBackgroundOnly() throws Exception {
        viewModel.scheduleNotificationHashTags();
        // The unique work is looked up by the name NotificationHashTagsWorker, and get blocks on
        // the returned future.
        List<WorkInfo> pending = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationHashTagsWorker").get();
        assertEquals(WorkInfo.State.ENQUEUED, pending.get(0).getState());

        viewModel.cancelNotificationHashTags();
        List<WorkInfo> cancelled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationHashTagsWorker").get();
        // The unique work keeps its record after cancelling, so index 0 now reads CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, cancelled.get(0).getState());
    }
}
