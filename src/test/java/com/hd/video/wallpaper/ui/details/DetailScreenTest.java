/*
 * Runs two flows through the detail screen, each starting from an item opened in the home feed.
 * The first turns on the A/B flag and checks that the title matches the opened item. It then
 * confirms "both" in the set dialog, waits for the success toast and compares the served image
 * with the system and lock wallpapers. The second waits for the intro and for the current page's
 * startTime to turn positive. It then presses the playlist button three times and expects the
 * tutorial after the first press only.
 */
package com.hd.video.wallpaper.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.RemoteConfig;
import app.detail.pager.DetailPageViewHolder;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.dialog.IntroDialog;
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog;
import com.hd.video.wallpaper.ui.dialog.TutorialDialog;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A photo tapped in the home feed opens in the detail screen, and "both" sets it as home and lock wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailScreenTest extends LaunchedAppTest {

    @Test
    public void aFeedPhotoOpensInDetailPastTheUnfilledInterstitialAndIsSetOnBothScreens() throws Exception {
        // the A/B branch asks for an interstitial first; with no fill the detail must open anyway
        RemoteConfig.config.setSupportAbTestingInterOpenDetail(true);
        // The flag is set on the shared RemoteConfig.config, so the finally block clears it even
        // when an assertion fails, and later tests keep the default path.
        try {
            MainActivity activity = launchHome();
            WallpaperModel photo = openFeedItem(false);
            DetailFragment detail = find(DetailFragment.class);
            assertEquals(photo.getName(),
                    ((TextView) detail.requireView().findViewById(R.id.titleTv)).getText().toString());

            detail.requireView().findViewById(R.id.setButton).performClick();
            // The dialog fragment can exist before its view is created, so the wait also needs
            // getMView before anything inside it is clicked.
            assertTrue("no set dialog", await(() -> find(SetWallpaperDialog.class) != null
                    && find(SetWallpaperDialog.class).getMView() != null));
            find(SetWallpaperDialog.class).getMView().findViewById(R.id.dialogConfirmBoth).performClick();
            String success = activity.getString(R.string.set_wallpaper_success);
            assertTrue("not set", await(() -> success.equals(ShadowToast.getTextOfLatestToast())));

            Bitmap served;
            // The URL from toUrl(false, false) is read directly, giving reference pixels that come
            // from the served bytes rather than from anything the app decoded.
            try (InputStream in = new URL(photo.toUrl(false, false)).openStream()) {
                served = BitmapFactory.decodeStream(in);
            }
            WallpaperManager manager = WallpaperManager.getInstance(activity);
            for (int which : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                Bitmap set = shadowOf(manager).getBitmap(which);
                // The served corner pixel is compared with the centre of each set bitmap, so the
                // check does not depend on the size the wallpaper was stored at, provided the
                // served image has the same colour at its corner and middle.
                assertEquals(served.getPixel(0, 0), set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
            }
        } finally {
            RemoteConfig.config.setSupportAbTestingInterOpenDetail(false);
        }
    }

    @Test
    public void aNewUsersFirstVideoShowsTheIntroPlaysOnItsPageAndTheFirstPlaylistAddShowsTheTutorialOnce() throws Exception {
        launchHome();
        openFeedItem(true);
        DetailFragment detail = find(DetailFragment.class);
        assertTrue("no intro", await(() -> find(IntroDialog.class) != null));
        // the player's start reaches the page (its load timer starts)
        assertTrue("the page heard no player event", await(() -> {
            // The holder is looked up again on every poll at the fragment's current position,
            // because it may not be bound yet.
            DetailPageViewHolder page = detail.getViewModel().getAdapter().getViewHolderCard(detail.currentPosition);
            return page != null && page.startTime > 0;
        }));

        View playlist = detail.requireView().findViewById(R.id.playListButton);
        playlist.performClick();
        assertTrue("no tutorial", await(() -> find(TutorialDialog.class) != null));
        find(TutorialDialog.class).dismiss();
        playlist.performClick(); // removed
        playlist.performClick(); // added again: no second tutorial
        // The second and third clicks remove and re-add the item; idling lets any dialog they post
        // appear before the check that none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(TutorialDialog.class));
    }
}
