package com.hd.video.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfig;
import app.network.endpoint.ApiEndpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaperTest;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.main.fragment.MainFragment;
import com.hd.video.wallpaper.ui.splash.SplashFragment;
import com.tp.inappbilling.room.BillingDatabase;

import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.WallpaperServer;

import wallpaper.player.LiveWallpaperEngine;

/**
 * Base of the tests that run the app as a device does: the replacement server, a device with an
 * ANDROID_ID and live wallpapers, MainActivity started from an intent and destroyed after the test.
 */
public abstract class LaunchedAppTest {

    protected WallpaperServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // a new process starts with no config loaded; an activity of another test may have left it set
        RemoteConfig.Companion.setLoaded(false);
        // nor a billing database: the one of another test's app would hold its subscriptions
        BillingDatabase.INSTANCE = null;
        // The server's url goes into the system property, so the app's requests reach this server.
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        // A device always has an ANDROID_ID; Robolectric has none unless set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e1d2b4f6789");
        // Declares live wallpaper support, which Robolectric's package manager lacks unless set.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        // Android creates the manifest's providers as the process starts; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void stopApp() {
        // The controller is null when the test never launched. The activity is torn down before
        // the server it talks to stops.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    protected MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** Starts the app from the launcher intent and waits until the splash has left the loaded home screen. */
    protected MainActivity launchHome() throws InterruptedException {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue("the splash stayed", await(() -> find(SplashFragment.class) == null));
        return activity;
    }

    /** Taps the first video (or photo) of the loaded home feed and waits for its detail screen; gives the item. */
    protected WallpaperModel openFeedItem(boolean video) throws InterruptedException {
        MainFragment feed = find(MainFragment.class);
        assertTrue(await(() -> feed.isInitialized() && !feed.getViewModel().getAdapter().isEmpty()));
        List<WallpaperModel> items = feed.getViewModel().getAdapter().getListData();
        int position = 0;
        while (items.get(position).isVideo() != video) position++;
        // The list must be laid out first, since findViewHolderForAdapterPosition gives null for
        // rows that do not exist.
        layout(feed.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position)
                .itemView.performClick();
        assertTrue("no detail", await(() -> find(DetailFragment.class) != null
                && find(DetailFragment.class).isInitialized()));
        return items.get(position);
    }

    /** The first fragment of the type in the activity, nested ones included. */
    protected <T> T find(Class<T> type) {
        return find(type, controller.get().getSupportFragmentManager().getFragments());
    }

    private static <T> T find(Class<T> type, java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Depth first, each fragment before its children. Child managers are read only for
            // added fragments.
            T child = fragment.isAdded() ? find(type, fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The live wallpaper's engine as the system shows it (not as a preview), playing what it plays. */
    protected static LiveWallpaperEngine showLiveWallpaper() {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        // onCreateEngine returns the base engine type, so the cast reaches VideoEngine's player.
        LiveWallpaper.VideoEngine engine = (LiveWallpaper.VideoEngine) service.onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(service).getHolder());
        LiveWallpaperEngine player = engine.getLiveWallpaperEngine();
        // The reference is swapped for an engine that reports itself visible and not a preview, as
        // the set wallpaper would.
        player.engineRef = new WeakReference<>(LiveWallpaperTest.shownEngine(service, false));
        engine.onVisibilityChanged(true);
        return player;
    }

    /** Lays the list out on a 1080x1920 screen, so that its rows exist. */
    protected static RecyclerView layout(RecyclerView list) {
        // EXACTLY fixes the size at 1080x1920 whatever the content asks for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** What the replacement server answers to the path. */
    protected JsonElement fetch(String path) throws Exception {
        // The stream is closed even when parsing fails, and the answer is read as UTF-8.
        try (InputStreamReader reader = new InputStreamReader(new URL(server.url() + path).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** Lets the server answer and the main looper's clock run on until the condition holds (30 s at most). */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 100 ms but sleeps only 20 ms of real time, so other
        // threads such as the server get to run.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }
}
