package com.hd.video.wallpaper.services.worker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.push.PushMessagingService;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.ui.custom.SearchView;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.search.SearchFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped notification opens its screen: a hashtag push opens the search for that hashtag.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest extends LaunchedAppTest {

    private TimeZone timeZone;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        timeZone = TimeZone.getDefault();
        locale = Locale.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
        App app = (App) RuntimeEnvironment.getApplication();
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
            return search != null && "sea".equals(search.getCurrentHashTags());
        }));
    }

    /** Switched to French, the rebuilt tabs take a tapped hashtag push and show its results. */
    @Test
    public void afterALanguageChangeATappedHashtagPushShowsItsResults() throws Exception {
        launchHome();
        Locale.setDefault(Locale.FRENCH);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        controller.newIntent(hashtagPushTap());
        assertTrue("no results for the tapped hashtag", await(() -> {
            SearchFragment search = find(SearchFragment.class);
            return search != null && "sea".equals(search.getDataBinding().searchView.getCurrentHashTags())
                    && search.getViewModel().getWallpaperAdapter().getCount() > 0;
        }));
    }

    /** What a tap on the notification of a hashtag push starts. */
    private static Intent hashtagPushTap() {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildService(PushMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("TITLE", "Sea week")
                .putExtra("objectId", "hashtag:sea")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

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
