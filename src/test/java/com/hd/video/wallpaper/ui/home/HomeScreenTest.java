/*
 * Each test starts the app from a launcher intent. The first keeps the clock still while the feed
 * loads, then advances it 2.5 s and expects the splash gone. The second compares the category list
 * with the server's categories. The third drags the feed to its end and checks that the next page
 * arrives and that only one video card in view plays. The fourth writes a remote config file with
 * a newer version and relaunches to check the update dialog in its optional and required forms.
 */
package com.hd.video.wallpaper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.CategoryModel;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.collection.CollectionFragment;
import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment;
import com.hd.video.wallpaper.ui.main.fragment.MainFragment;
import com.hd.video.wallpaper.ui.splash.SplashFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The app from its launcher intent: the splash, then the Home tab's feed and categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeScreenTest extends LaunchedAppTest {

    @Before
    public void start() {
        // Every test begins from this launch, so controller.get() refers to the launched activity
        // until the update test relaunches.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The splash stays until the feed has loaded, then leaves before its fallback time. */
    @Test
    public void splashClosesOnceHomeDataHasLoaded() throws Exception {
        assertNotNull(find(SplashFragment.class));
        // While the feed loads the clock does not move, so no splash timer can fire; the splash is
        // asserted present afterwards, showing that loading alone does not close it.
        assertTrue(awaitWithClockStill(() -> {
            // Home is fragment 0 of the activity and the feed is page 0 of Home, and either can
            // still be null early in the launch, hence the null checks.
            HomeFragment home = controller.get().getFragment(0);
            MainFragment main = home == null ? null : home.findFragment(0);
            return main != null && main.isInitialized() && !main.getViewModel().getAdapter().isEmpty();
        }));
        assertNotNull(find(SplashFragment.class));
        // the splash waits at least two seconds, and leaves before the three-second fallback
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        assertNull(find(SplashFragment.class));
        assertFalse(SplashFragment.Companion.isRunningSplash());
    }

    /** The Category tab lists the video and top-10-device entries before the server's categories. */
    @Test
    public void categoriesListTheVideoAndTopTenEntriesBeforeTheServersCategories() throws Exception {
        assertTrue(await(() -> controller.get().getFragment(0) != null
                && controller.get().<HomeFragment>getFragment(0).getView() != null));
        HomeFragment home = controller.get().getFragment(0);
        ViewPager pager = home.requireView().findViewById(R.id.homeViewPager);
        pager.setCurrentItem(1, false);
        CollectionFragment categories = home.findFragment(1);
        assertTrue(await(() -> categories.isInitialized() && !categories.getViewModel().getAdapter().isEmpty()));

        List<String> expected = new ArrayList<>();
        expected.add(CategoryModel.VIDEO_CATEGORY_ID);
        for (JsonElement category : fetch("api/categories").getAsJsonObject().getAsJsonArray("data")) {
            expected.add(category.getAsJsonObject().get("id").getAsString());
        }
        List<CategoryModel> shown = categories.getViewModel().getAdapter().getListData();
        List<String> ids = new ArrayList<>();
        for (CategoryModel category : shown) ids.add(category.getId());
        // Row 1 must be the top-10-device entry; with it removed, the video entry followed by the
        // server's categories must match expected in order.
        assertTrue(shown.get(1).isTopTenDevice());
        ids.remove(1);
        assertEquals(expected, ids);
    }

    /** Dragged to its end, the feed adds the server's next page, and the video card in view plays, that one only. */
    @Test
    public void theFeedPagesOnAndPlaysTheVideoInView() throws Exception {
        assertTrue(await(() -> find(SplashFragment.class) == null));
        MainFragment main = find(MainFragment.class);
        List<WallpaperModel> feed = main.getViewModel().getAdapter().getListData();
        // Every video item must have a cached path before the drag, so the playback check below
        // does not hinge on downloads still in flight.
        assertTrue(await(() -> feed.stream().allMatch(item -> !item.isVideo() || item.getPathCache() != null)));
        RecyclerView list = main.requireView().findViewById(R.id.recyclerView);
        // a slow drag up to the end, let go without a fling
        long time = SystemClock.uptimeMillis();
        // The finger moves from y 1500 to y -20000 and lifts a full second later at the same
        // point, so the release carries no fling speed and the list stops where the drag left it.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 500, -20000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, 500, -20000, 0));

        // the eleventh of the server's wallpapers opens its second page
        String next = fetch("api/wallpapers?offset=10&limit=1").getAsJsonObject().getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString();
        assertTrue("no second page", await(() -> feed.stream().anyMatch(item -> item.getId().equals(next))
                && feed.stream().allMatch(item -> !item.isVideo() || item.getPathCache() != null)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        // Steps forward from the first visible position to the first video item, whose position
        // must still lie on screen, since that card is the one expected to play.
        int video = layout.findFirstVisibleItemPosition();
        while (!feed.get(video).isVideo()) video++;
        assertTrue(video <= layout.findLastVisibleItemPosition());
        List<Integer> playing = new ArrayList<>();
        // Scans each on-screen card's direct children for a PlayerView whose player is not idle
        // and records that card's adapter position; a second playing card would make the list
        // longer than one.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < card.getChildCount(); j++) {
                if (card.getChildAt(j) instanceof PlayerView
                        && ((PlayerView) card.getChildAt(j)).getPlayer().getPlaybackState() != Player.STATE_IDLE) {
                    playing.add(list.getChildAdapterPosition(card));
                }
            }
        }
        assertEquals(Collections.singletonList(video), playing);
    }

    /** A newer version in the remote config asks for the update: "Later" or "Update", only "Update" when required. */
    @Test
    public void aNewerVersionInTheRemoteConfigAsksForTheUpdate() throws Exception {
        // The finally block clears the property and deletes the temporary file so later tests run
        // with the default config.
        Path values = Files.createTempFile("remoteconfig", ".properties");
        System.setProperty("wallpaper.remoteconfig", values.toString());
        try {
            for (String version : new String[] {"41", "41_required"}) {
                Files.write(values, ("latest_version_app=" + version).getBytes(StandardCharsets.UTF_8));
                // The running activity is fully torn down before each relaunch, so the new launch
                // starts after the file holds the version for this pass.
                controller.pause().stop().destroy();
                launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
                assertTrue(await(() -> find(ConfirmDialogFragment.class) != null
                        && find(ConfirmDialogFragment.class).getMView() != null));
                ConfirmDialogFragment dialog = find(ConfirmDialogFragment.class);
                boolean required = version.endsWith("required");
                // A required update must not be cancellable and must hide Later, while an optional
                // one is cancellable and shows it; the positive button reads Update in both cases.
                assertEquals(!required, dialog.isCancelable());
                assertEquals(controller.get().getString(R.string.update),
                        ((TextView) dialog.getMView().findViewById(R.id.confirmPositive)).getText().toString());
                TextView later = dialog.getMView().findViewById(R.id.confirmNegative);
                assertEquals(!required, later.getVisibility() == View.VISIBLE);
                assertEquals(controller.get().getString(R.string.later), later.getText().toString());
            }
        } finally {
            System.clearProperty("wallpaper.remoteconfig");
            Files.delete(values);
        }
    }

    /** Lets the server answer and the main looper run the results, without moving the clock. */
    private static boolean awaitWithClockStill(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 600 times with a 50 ms sleep between, about 30 seconds in all. idle runs
        // only tasks already due, so delays posted to the main looper never elapse, while the
        // real-time sleep gives background threads time to deliver results.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
