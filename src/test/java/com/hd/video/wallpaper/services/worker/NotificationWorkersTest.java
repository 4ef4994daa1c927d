/*
 * Builds each worker through app.workerFactory with hand-made WorkerParameters and runs doWork on
 * one background thread while the test thread drains the main looper. The resulting notification
 * is read from Robolectric's NotificationManager. postOne requires exactly one notification and
 * returns the NOTIFICATION bundle of its tap intent once the intent's action has been checked. A
 * local WallpaperServer serves the data the workers fetch. WorkManager is replaced by an instance
 * that runs on the calling thread, so follow-up work a worker schedules can be looked up with
 * pending.
 */
package com.hd.video.wallpaper.services.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.push.PushMessagingService;
import app.wallpaper.di.component.AppComponent;
import app.wallpaper.core.base.utils.files.StoragePaths;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.db.CacheModel;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/**
 * The workers, each made by the app's own worker factory, post their notifications with the extras
 * MainActivity reads when one is tapped; the clear-data worker empties the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationWorkersTest {

    private WallpaperServer server;
    private TimeZone timeZone;
    private App app;
    /**
     * Shared by run, for doWork, and by the Room calls in clearDataWorkerEmptiesTheCache; it is
     * shut down after each test.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and url() carries the one chosen into the property.
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        // Notifications keep quiet from 22:00 to 06:59 local time: the test runs at about noon.
        timeZone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // For example, at 05:xx UTC the zone becomes GMT+7, which gives 12:xx local time; minutes
        // are left as they are.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
        app = (App) RuntimeEnvironment.getApplication();
        // WorkManager.getInstance now returns this instance, so unique work scheduled by a worker
        // lands here, where pending can query it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app,
                new Configuration.Builder().setExecutor(Runnable::run).setWorkerFactory(app.workerFactory).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
        server.stop();
        background.shutdown();
    }

    @Test
    public void topTenDeviceNotificationOpensTheListUntilSeen() throws Exception {
        Bundle extras = postOne(NotificationTopTenDeviceWorker.class, Data.EMPTY);
        assertEquals("DEVICE_WALLPAPER_SEARCH", extras.getString("ACTION"));

        app.localStorage.setShowedTopDevice(true);
        // Runs again after the list is marked seen; the total is still one notification
        // afterwards.
        run(NotificationTopTenDeviceWorker.class, Data.EMPTY);
        assertEquals(1, notifications().size());
    }

    @Test
    public void weekendNotificationSearchesItsKeyword() throws Exception {
        Bundle extras = postOne(NotificationWorker.class, Data.EMPTY);
        assertEquals("NotificationWeekendWorker", extras.getString("ACTION"));
        assertEquals("keysearch:" + app.getString(R.string.notification_weekend_keyword), extras.getString("DATA"));
    }

    @Test
    public void weeklyNotificationStoresItsContentAndSchedulesTheNext() throws Exception {
        app.localStorage.setScenarioChangedWallpaperIndex(4);
        Bundle extras = postOne(LastTimeChangedWallpaperWorker.class, Data.EMPTY);

        assertEquals("LastTimeChangedWallpaperWorker", extras.getString("ACTION"));
        // Index 4 is passed on as DATA "4" and left unchanged, while index 0 in the next test
        // advances to 1.
        assertEquals("4", extras.getString("DATA"));
        int type = app.localStorage.getContentNotificationTypes()[4];
        String[] titles = app.getResources().getStringArray(R.array.notification_changed_wallpaper_titles);
        // The stored type picks a title through the order 0,1,3,2: type 2 maps to titles[3], type
        // 3 to titles[2], and types 0 and 1 map to themselves.
        assertEquals(titles[new int[]{0, 1, 3, 2}[type]], extras.getString("TITLE"));
        assertEquals(4, app.localStorage.getScenarioChangedWallpaperIndex());
        // The worker has queued its next run as unique work under its TAG.
        assertEquals(WorkInfo.State.ENQUEUED, pending(LastTimeChangedWallpaperWorker.TAG).getState());
    }

    @Test
    public void firstDayNotificationMovesToTheSecondScenario() throws Exception {
        app.localStorage.setScenarioChangedWallpaperIndex(0);
        Bundle extras = postOne(LastTimeChangedWallpaperWorker.class, Data.EMPTY);
        assertEquals("0", extras.getString("DATA"));
        assertEquals(1, app.localStorage.getScenarioChangedWallpaperIndex());
    }

    @Test
    public void hashtagNotificationNamesTheBestHashtag() throws Exception {
        // Writes the row through the open helper, bypassing the DAO, with is_image 1 and count 5
        // for the hashtag sea.
        database().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Best_Hash_Tags (hash_tags, is_image, count, avg) VALUES (?, 1, 5, 0)", new Object[]{"sea"});
        Bundle extras = postOne(NotificationHashTagsWorker.class, Data.EMPTY);
        assertEquals("NotificationHashTagsWorker", extras.getString("ACTION"));
        assertEquals("#sea", extras.getString("TITLE"));
        assertEquals("1", extras.getString("DATA"));
    }

    @Test
    public void onlineNotificationShowsTheServersEvent() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(DownloadNotificationDataWorker.class, Data.EMPTY));
        // The download worker must succeed and leave exactly one NotificationOnlineWorker queued;
        // that worker is then run by hand with index 0.
        assertEquals(WorkInfo.State.ENQUEUED, pending(NotificationOnlineWorker.TAG).getState());

        Bundle extras = postOne(NotificationOnlineWorker.class, new Data.Builder().putInt("index", 0).build());
        assertEquals("NotificationOnlineWorker", extras.getString("ACTION"));
        assertEquals("New in Nature", extras.getString("TITLE"));
        assertEquals("0", extras.getString("DATA"));
        // EXTRA_PICTURE is set by a big-picture style, so an image came with the server's event.
        assertTrue(notifications().get(0).extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushPayloadIsShownThroughFcmWorker() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("TITLE", "Sea week")
                .putExtra("MESSAGE", "Waves")
                .putExtra("objectId", "hashtag:sea");
        Robolectric.buildService(PushMessagingService.class, push).create().startCommand(0, 1);
        // Runs what the service posted to the main thread, so the notification exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Bundle extras = extras(notifications().get(0));
        assertEquals("FCMWorker", extras.getString("ACTION"));
        assertEquals("Sea week", extras.getString("TITLE"));
        // Only the objectId pair is checked inside the JSON, so key order and the other fields do
        // not matter.
        assertTrue(extras.getString("DATA").contains("\"objectId\":\"hashtag:sea\""));
    }

    @Test
    public void clearDataWorkerEmptiesTheCache() throws Exception {
        File cached = new File(StoragePaths.instance.getCacheDir(), "v01.mp4");
        assertTrue(cached.createNewFile());
        // Seeds both stores the worker is expected to empty: a file in the cache folder and one
        // cache row, inserted on the background thread.
        background.submit(() -> database().cacheDao().insert(new CacheModel("url", "{}", "1", "2"))).get();

        run(ClearDataWorker.class, Data.EMPTY);

        assertFalse(cached.exists());
        assertEquals(0, (int) background.submit(() -> database().cacheDao().getAll().size()).get());
    }

    private AppDatabase database() {
        return ((AppComponent) app.generatedComponent()).provideDatabase();
    }

    /** Runs the worker off the main thread, as WorkManager does, while the main looper turns. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type, Data input) throws Exception {
        // Hand-built parameters: a random id, no tags, run attempt 0, the background thread as
        // executor, and the app's worker factory; the two trailing arguments are null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                app.workerFactory, null, null);
        // Each type passed must extend Worker, or this cast throws.
        androidx.work.Worker worker = (androidx.work.Worker) app.workerFactory.createWorker(app, type.getName(), parameters);
        Future<ListenableWorker.Result> result = background.submit(worker::doWork);
        // Polls instead of blocking on get, so posts the worker makes to the main thread run while
        // doWork is still in progress; it sleeps 5 ms between drains.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    private Bundle postOne(Class<? extends ListenableWorker> type, Data input) throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(type, input));
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        return extras(posted.get(0));
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The NOTIFICATION bundle of the intent a tap starts. */
    private Bundle extras(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Fails the test when the tap intent carries any other action.
        assertEquals("com.hd.video.wallpaper.notification", intent.getAction());
        return intent.getBundleExtra("NOTIFICATION");
    }

    private WorkInfo pending(String uniqueName) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get();
        // Exactly one entry must exist under the name, so a worker that queued its follow-up twice
        // fails here.
        assertEquals(1, infos.size());
        return infos.get(0);
    }
}
