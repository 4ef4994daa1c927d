package com.hd.video.wallpaper.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.custom.RatingBar;
import com.hd.video.wallpaper.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The star rating in the running app: five stars go to the store and are remembered, fewer open
 * the feedback form, which is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest extends LaunchedAppTest {

    private MainActivity activity;

    @Before
    public void launchApp() throws Exception {
        activity = launchHome();
    }

    /**
     * The first idle lets the dialog and its view be created before they are used. The second runs
     * whatever the click posts, so the caller finds the follow-up dialog already added.
     */
    private RatingDialog rate(int stars) {
        FragmentManager manager = activity.getSupportFragmentManager();
        new RatingDialog().show(manager, "rating");
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialog dialog = (RatingDialog) manager.findFragmentByTag("rating");
        View view = dialog.getMView();
        ((RatingBar) view.findViewById(R.id.ratingBar)).setRating(stars);
        view.findViewById(R.id.ratingButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void fiveStarsGoToTheStoreAndAreRemembered() {
        RatingDialog dialog = rate(5);

        assertTrue(dialog.getLocalStorage().isRateApp());
        GotoStoreDialog store = (GotoStoreDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(GotoStoreDialog.class.getName());
        assertNotNull(store);
        store.getMView().findViewById(R.id.btn_send).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), opened.getDataString());
    }

    @Test
    public void fewerStarsOpenTheFeedbackFormWhichIsSentToTheServer() throws Exception {
        rate(3);

        FeedbackDialog feedback = (FeedbackDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(FeedbackDialog.class.getName());
        assertNotNull(feedback);
        View view = feedback.getMView();
        ((CheckBox) view.findViewById(R.id.checkBox3)).setChecked(true);
        ((EditText) view.findViewById(R.id.edtNeededFeature)).setText("dark mode");
        view.findViewById(R.id.btn_send).performClick();

        // The result of await is not asserted here; if no body arrives, the size check below fails
        // with a count of 0.
        await(() -> !server.feedback.isEmpty());
        assertEquals(1, server.feedback.size());
        assertTrue(server.feedback.get(0), server.feedback.get(0).contains("dark mode"));
        // The star count is matched as the literal JSON text "star":3, so a renamed field or added
        // spacing in the request body fails this check.
        assertTrue(server.feedback.get(0), server.feedback.get(0).contains("\"star\":3"));
    }
}
