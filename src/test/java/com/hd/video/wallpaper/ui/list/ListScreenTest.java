package com.hd.video.wallpaper.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.collection.CollectionFragment;
import com.hd.video.wallpaper.ui.home.HomeFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category opened from the Home tab's Category page lists that category's wallpapers from the server. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest extends LaunchedAppTest {

    @Test
    public void aCategoryListShowsTheServersWallpapersOfThatCategory() throws Exception {
        launchHome();
        HomeFragment home = find(HomeFragment.class);
        ((ViewPager) home.requireView().findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        CollectionFragment categories = home.findFragment(1);
        assertTrue(await(() -> categories.isInitialized() && !categories.getViewModel().getAdapter().isEmpty()));
        // after the video and top-10-device entries comes the server's first category
        RecyclerView grid = layout(categories.requireView().findViewById(R.id.recyclerView));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListWallpaperFragment list = find(ListWallpaperFragment.class);
        assertTrue("the list stayed empty",
                await(() -> list.isInitialized() && !list.getViewModel().getAdapter().isEmpty()));
        JsonElement category = fetch("api/categories").getAsJsonObject().getAsJsonArray("data").get(0);
        assertEquals(category.getAsJsonObject().get("name").getAsString(),
                ((TextView) list.requireView().findViewById(R.id.titleTv)).getText().toString());

        Set<String> expected = new HashSet<>();
        for (JsonElement wallpaper : fetch("api/wallpapers?limit=100&category="
                + category.getAsJsonObject().get("id").getAsString()).getAsJsonObject().getAsJsonArray("data")) {
            expected.add(wallpaper.getAsJsonObject().get("id").getAsString());
        }
        Set<String> shown = new HashSet<>();
        for (WallpaperModel wallpaper : list.getViewModel().getAdapter().getListData()) shown.add(wallpaper.getId());
        assertEquals(expected, shown);
        RecyclerView rows = layout(list.requireView().findViewById(R.id.recyclerView));
        assertTrue(rows.getChildCount() > 0);
    }
}
