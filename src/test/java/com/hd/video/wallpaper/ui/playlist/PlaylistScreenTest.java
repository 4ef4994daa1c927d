/*
 * Two tests of the Personalization tab in the launched app. The first stores a playlist row
 * straight into the app's database and waits for the playlist page to show it. It then turns on
 * the automatic change through the set wallpaper dialog and checks that the button reads cancel
 * and that the unique periodic work exists and is unfinished. The second opens the tab once so its
 * pages exist while empty, then opens a Home feed item's detail and presses favourite, playlist
 * and download. It checks that the playlist page and pages 1 and 2 each end up holding only that
 * item.
 */
package com.hd.video.wallpaper.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.wallpaper.di.component.AppComponent;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.services.worker.PeriodicWallpaperChangeWorker;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog;
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Personalization tab's playlist shows its wallpapers, and setting the automatic change schedules it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest extends LaunchedAppTest {

    @Test
    public void playlistShowsItsWallpaperAndSetSchedulesTheChange() throws Exception {
        // saved as the detail screen's "add to playlist" saves it
        WallpaperModel wallpaper = new WallpaperModel();
        wallpaper.setId("p01");
        wallpaper.setUrl("p01.png");
        wallpaper.setContentType("image");
        wallpaper.setPlaylist(true);
        wallpaper.setLastUpdated(System.currentTimeMillis());
        ((AppComponent) App.Companion.getInstance().generatedComponent()).provideDatabase()
                .wallpaper().insert(wallpaper).subscribeOn(Schedulers.io()).blockingAwait();

        MainActivity activity = launchHome();
        // userButton switches to the Personalization tab.
        activity.findViewById(R.id.userButton).performClick();
        // The fragment is looked up again on each poll because it may not exist yet right after
        // the click.
        assertTrue("the playlist stayed empty", await(() -> {
            PlaylistFragment playlist = find(PlaylistFragment.class);
            return playlist != null && playlist.isInitialized() && !playlist.getViewModel().getAdapter().isEmpty();
        }));
        PlaylistFragment playlist = find(PlaylistFragment.class);
        assertEquals("p01", playlist.getViewModel().getAdapter().getListData().get(0).getId());
        RecyclerView list = playlist.requireView().findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Laying out the list creates its row views, so position 0 has a view holder.
        layout(list);
        assertNotNull(list.findViewHolderForAdapterPosition(0));

        playlist.requireView().findViewById(R.id.setWallpaperButton).performClick();
        assertTrue("no set wallpaper dialog", await(() -> find(SetWallpaperDialog.class) != null
                && find(SetWallpaperDialog.class).getMView() != null));
        // dialogConfirmHome chooses the home screen as the target of the change.
        find(SetWallpaperDialog.class).getMView().findViewById(R.id.dialogConfirmHome).performClick();

        TextView button = playlist.requireView().findViewById(R.id.setWallpaperButton);
        String cancel = activity.getString(R.string.cancel);
        // contentEquals compares the TextView's CharSequence with the string; the label turning to
        // cancel is the screen's sign that the change is on.
        assertTrue("the button did not turn to cancel", await(() -> cancel.contentEquals(button.getText())));
        List<WorkInfo> work = WorkManager.getInstance(activity)
                .getWorkInfosForUniqueWork(PeriodicWallpaperChangeWorker.TAG).get();
        assertEquals(1, work.size());
        // Periodic work goes back to ENQUEUED between runs and never reaches a finished state
        // unless it is cancelled or fails, so not finished means it is still scheduled.
        assertFalse(work.get(0).getState().isFinished());
    }

    @Test
    public void theTabsShowWhatTheDetailChanged() throws Exception {
        // Storage permissions are granted up front so that the download button can write without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launchHome();
        activity.findViewById(R.id.userButton).performClick(); // the tabs are made, all empty
        assertTrue(await(() -> find(PlaylistFragment.class) != null && find(PlaylistFragment.class).isInitialized()));
        activity.findViewById(R.id.homeButton).performClick();
        // The id of the opened feed item is what every tab must hold at the end.
        String id = openFeedItem(false).getId();
        View detail = find(DetailFragment.class).requireView();
        // One click each, in turn: favourite, add to playlist, then download.
        for (int button : new int[] {R.id.favoriteButton, R.id.playListButton, R.id.downloadAndDeleteButton}) {
            detail.findViewById(button).performClick();
        }
        String downloaded = activity.getString(R.string.downloaded_to_storage);
        // The download toast confirms that the last action finished before the detail is left.
        assertTrue("not downloaded", await(() -> downloaded.equals(ShadowToast.getTextOfLatestToast())));
        // Going back leaves the detail screen for the main tabs, which were created earlier while
        // empty.
        activity.onBackPressed();

        activity.findViewById(R.id.userButton).performClick();
        PersonalizationFragment tabs = find(PersonalizationFragment.class);
        // Page 0 is the playlist, and pages 1 and 2 are list pages; each of the three must come to
        // hold exactly the one item.
        assertTrue("the playlist stayed empty", await(() -> hasOnly(id, tabs.<PlaylistFragment>findFragment(0)
                .getViewModel().getAdapter().getListData())));
        for (int tab : new int[] {1, 2}) {
            assertTrue("tab " + tab + " stayed empty", await(() -> hasOnly(id, tabs.<ListWallpaperFragment>findFragment(tab)
                    .getViewModel().getAdapter().getListData())));
        }
    }

    /**
     * True only for a one-item list whose item has the given id; an empty list or an extra row
     * returns false.
     */
    private static boolean hasOnly(String id, List<WallpaperModel> list) {
        return list.size() == 1 && id.equals(list.get(0).getId());
    }
}
