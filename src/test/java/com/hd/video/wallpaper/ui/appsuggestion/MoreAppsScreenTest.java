/*
 * Exercises the running app's fourth tab. It waits until the tab's adapter holds four apps, lays
 * out the list and clicks the first row's download button. It then checks that the next started
 * activity is a VIEW intent carrying that row's store URL. Two back presses lead to the exit
 * dialog, whose adapter data must equal the tab's list.
 */
package com.hd.video.wallpaper.ui.appsuggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.MoreAppModel;
import com.hd.video.wallpaper.ui.dialog.MoreAppDialog;
import com.hd.video.wallpaper.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The More apps tab lists four of the server's apps and opens their store page; the exit dialog offers them too. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsScreenTest extends LaunchedAppTest {

    @Test
    public void theTabListsTheServersAppsOpensTheirStorePageAndTheExitDialogOffersThem() throws Exception {
        MainActivity activity = launchHome();
        ((ViewGroup) activity.findViewById(R.id.mainTabLayout)).getChildAt(3).performClick();
        AppSuggestionFragment moreApps = find(AppSuggestionFragment.class);
        assertTrue("no apps", await(() -> moreApps.getViewModel().getAdapterMoreApp().getItemCount() == 4));

        RecyclerView list = moreApps.requireView().findViewById(R.id.appsRv);
        // A RecyclerView binds no view holders until it has been laid out, so
        // findViewHolderForAdapterPosition(0) below depends on this step.
        layout(list);
        MoreAppModel first = moreApps.getViewModel().getAdapterMoreApp().getData(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_button).performClick();
        // Idling the main looper runs any work the click posted there before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(first.getUrl(), store.getDataString());
        assertTrue(first.getUrl().startsWith("https://play.google.com/store/apps/details?id="));

        // back leads from the tab to Home, where back offers the same apps before leaving
        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(moreApps.getViewModel().getAdapterMoreApp().getData(),
                find(MoreAppDialog.class).getAdapterMoreApp().getData());
    }
}
