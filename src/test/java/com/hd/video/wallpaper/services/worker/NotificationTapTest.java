/*
 * Gets MainActivity to handle the intent a tapped notification would start, either by launching
 * with it through LaunchedAppTest or by passing it to the running activity with newIntent, then
 * waits for the matching search screen. Each intent is produced the real way. A push is fed to
 * PushMessagingService, or a worker is enqueued through WorkManager, and the content intent of the
 * first posted notification is read back. WorkManager is rebuilt per test to run tasks on the
 * calling thread, and the default time zone is moved so local time is near noon; the zone and the
 * locale are restored after each test.
 */
package com.hd.video.wallpaper.services.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.cache.dao.BestHashTagsDao;
import app.push.PushMessagingService;
import app.wallpaper.di.component.AppComponent;

import com.google.gson.JsonElement;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.custom.SearchView;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.search.SearchFragment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped notification opens its screen: a hashtag push opens the search for that hashtag, the D7 one the
 * top downloads, the D2 one the search for the best hashtag, that of the wallpapers opened.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest extends LaunchedAppTest {

    /**
     * Both defaults are JVM-wide, so they are saved here and put back in tearDown to keep them
     * from leaking into later tests.
     */
    private TimeZone timeZone;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        timeZone = TimeZone.getDefault();
        locale = Locale.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset puts local time near noon: at 20:xx UTC the format gives GMT-8, so local time
        // is 12:xx; at 03:xx UTC it gives GMT+9. Minutes are left as they are.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
        App app = (App) RuntimeEnvironment.getApplication();
        // With Runnable::run as both executors, an enqueued worker runs on the caller's thread, so
        // tapOn can read its notification straight after enqueue; setDelegate makes
        // WorkManager.getInstance return this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app,
                new Configuration.Builder().setExecutor(Runnable::run).setWorkerFactory(app.workerFactory).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
    }

    @Test
    public void tappedHashtagPushOpensTheSearchForIt() throws Exception {
        MainActivity activity = launch(hashtagPushTap());
        // The tap is handled when the splash leaves, after the config and the home feed arrived
        // from the server.
        assertTrue("no search for the tapped hashtag", await(() -> {
            SearchView search = find(activity.getWindow().getDecorView());
            // The push's objectId is hashtag:sea, and the search field is expected to hold just
            // sea.
            return search != null && "sea".equals(search.getCurrentHashTags());
        }));
    }

    /** Switched to French, the rebuilt tabs take a tapped hashtag push and show its results. */
    @Test
    public void afterALanguageChangeATappedHashtagPushShowsItsResults() throws Exception {
        launchHome();
        Locale.setDefault(Locale.FRENCH);
        // A pause/resume cycle under the new locale, followed by draining the looper so work done
        // on resume finishes before the tap is delivered.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Delivered to the running activity, not as a new launch.
        controller.newIntent(hashtagPushTap());
        assertTrue("no results for the tapped hashtag", await(() -> {
            SearchFragment search = find(SearchFragment.class);
            // Results must also be present, not just the tag in the search field.
            return search != null && "sea".equals(search.getDataBinding().searchView.getCurrentHashTags())
                    && search.getViewModel().getWallpaperAdapter().getCount() > 0;
        }));
    }

    /** What a tap on the notification of a hashtag push starts. */
    private static Intent hashtagPushTap() {
        // create() then startCommand hands the push intent to the service; tappedNotification then
        // drains the looper and reads the posted notification.
        Robolectric.buildService(PushMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("TITLE", "Sea week")
                .putExtra("objectId", "hashtag:sea")).create().startCommand(0, 1);
        return tappedNotification();
    }

    @Test
    public void tappedD7NotificationListsTheTopDownloads() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).localStorage.setScenarioChangedWallpaperIndex(3);
        launch(tapOn(LastTimeChangedWallpaperWorker.class));
        assertTrue("no top downloads", await(() -> find(SearchFragment.class) != null
                && find(SearchFragment.class).getViewModel().getWallpaperAdapter().getCount() > 0));
        // Compares id sets against the server's top_download list (limit 100): order and
        // duplicates are ignored, but every served id must be shown and no other.
        Set<String> served = new HashSet<>();
        for (JsonElement item : fetch("api/wallpapers?category=top_download&limit=100").getAsJsonObject().getAsJsonArray("data")) {
            served.add(item.getAsJsonObject().get("id").getAsString());
        }
        Set<String> shown = new HashSet<>();
        for (WallpaperModel item : find(SearchFragment.class).getViewModel().getWallpaperAdapter().getListData()) {
            shown.add(item.getId());
        }
        assertEquals(served, shown);
    }

    @Test
    public void tappedD2NotificationSearchesTheHashtagOfTheOpenedWallpaper() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The stored scenario index is set before launch; the D7 test uses 3.
        app.localStorage.setScenarioChangedWallpaperIndex(1);
        MainActivity activity = launchHome();
        String hashTag = openFeedItem(false).getHashTag();
        BestHashTagsDao counts = ((AppComponent) app.generatedComponent()).provideDatabase().hashTagsDao();
        // Room answers off the main thread only
        assertTrue("not counted", await(() -> CompletableFuture.supplyAsync(() -> counts.getBestHashTag(true, 1)).join()
                .equals(hashTag)));
        // The worker runs only after the await has seen the opened item's hashtag come back from
        // the database.
        controller.newIntent(tapOn(LastTimeChangedWallpaperWorker.class));
        assertTrue("no search for the opened hashtag", await(() -> {
            SearchView search = find(activity.getWindow().getDecorView());
            return search != null && hashTag.equals(search.getCurrentHashTags());
        }));
    }

    /** Runs the worker; gives the intent a tap on its notification starts. */
    private static Intent tapOn(Class<? extends ListenableWorker> worker) {
        App app = (App) RuntimeEnvironment.getApplication();
        // With the synchronous executors from setUp, the worker has finished by the time enqueue
        // returns.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(worker));
        return tappedNotification();
    }

    /** The intent a tap on the posted notification starts. */
    private static Intent tappedNotification() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Runs what the service or worker posted to the main thread before the notification
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // getSavedIntent returns the intent wrapped by the PendingIntent, which is what a tap
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Depth-first search that returns the first SearchView shown on screen; because isShown checks
     * ancestors, one inside a hidden container is skipped.
     */
    private static SearchView find(View view) {
        if (view instanceof SearchView && view.isShown()) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
