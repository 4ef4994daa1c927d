package com.hd.video.wallpaper.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With ads that never fill, the banner is asked for, shows nothing and takes no room, and the tabs answer. */
@RunWith(RobolectricTestRunner.class)
public class BannerNoFillTest extends LaunchedAppTest {

    /**
     * With ads that never fill, the banner container still gets its ad view, but the ad view stays
     * empty and measures to zero height.
     */
    @Test
    public void anUnfilledBannerStaysEmptyAndBlocksNothing() throws Exception {
        MainActivity activity = launchHome();
        MainFragment feed = find(MainFragment.class);
        assertTrue(await(() -> feed.isInitialized() && !feed.getViewModel().getAdapter().isEmpty()));
        View tabs = activity.findViewById(R.id.mainTabLayout);
        View search = activity.findViewById(R.id.searchButton);
        // the screen takes input again once the pager and the banner are started (about 1 s later)
        assertTrue("the screen stayed busy", await(() -> tabs.isEnabled() && search.isEnabled()));

        ViewGroup banner = activity.findViewById(R.id.containerAds);
        // Exactly one child: the ad view is added even though nothing loads into it.
        assertEquals(1, banner.getChildCount());
        AdView ad = (AdView) banner.getChildAt(0);
        // No children inside the ad view means no ad content was ever shown.
        assertEquals(0, ad.getChildCount());
        // Measured at 1080 wide exactly and at most 1920 high, so any height the banner asked for
        // would show up here.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(0, banner.getMeasuredHeight());

        // The search button moving the pager to page 1 shows the tabs still take input with the
        // banner in place.
        search.performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
