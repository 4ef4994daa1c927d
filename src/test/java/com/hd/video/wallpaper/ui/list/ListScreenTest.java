/*
 * Checks that lists opened from the Category page of the Home tab match what the server returns.
 * openCategoryGridEntry switches the Home pager to that page, waits for the grid to fill, taps the
 * item at a position and waits for the list fragment to hold items. Expected ids come from
 * querying the server directly through served, and shown ids come from the list adapter through
 * shown. Both are compared as sets, so order and duplicates do not matter.
 */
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

/** A category, or the top ten of the device, opened from the Home tab's Category page lists its wallpapers from the server. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest extends LaunchedAppTest {

    @Test
    public void aCategoryListShowsTheServersWallpapersOfThatCategory() throws Exception {
        // after the video and top-10-device entries comes the server's first category
        ListWallpaperFragment list = openCategoryGridEntry(2);
        // The first category in the server's data array is the one expected at grid position 2.
        JsonElement category = fetch("api/categories").getAsJsonObject().getAsJsonArray("data").get(0);
        assertEquals(category.getAsJsonObject().get("name").getAsString(),
                ((TextView) list.requireView().findViewById(R.id.titleTv)).getText().toString());

        String id = category.getAsJsonObject().get("id").getAsString();
        // the category's own wallpaper comes first, then the server's
        assertEquals(id, list.getViewModel().getAdapter().getListData().get(0).getId());
        // The expected ids are the server's wallpapers for this category plus the category's own
        // id, which the list holds at index 0.
        Set<String> expected = served("category=" + id);
        expected.add(id);
        assertEquals(expected, shown(list));
        // Forcing a layout gives the RecyclerView child rows that can be counted.
        RecyclerView rows = layout(list.requireView().findViewById(R.id.recyclerView));
        assertTrue(rows.getChildCount() > 0);
    }

    @Test
    public void topTenOnTheDeviceShowsTheServersTopDeviceList() throws Exception {
        ListWallpaperFragment list = openCategoryGridEntry(1);
        Set<String> expected = served("category=top_device");
        // Ten distinct ids confirm that the server's top-device list is full before it is
        // compared.
        assertEquals(10, expected.size());
        assertEquals(expected, shown(list));
    }

    /** Taps an entry of the Home tab's Category page and waits until its list has items. */
    private ListWallpaperFragment openCategoryGridEntry(int position) throws Exception {
        launchHome();
        HomeFragment home = find(HomeFragment.class);
        ((ViewPager) home.requireView().findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        CollectionFragment categories = home.findFragment(1);
        // Waits until the category fragment is initialised and its adapter has items, since they
        // load asynchronously.
        assertTrue(await(() -> categories.isInitialized() && !categories.getViewModel().getAdapter().isEmpty()));
        RecyclerView grid = layout(categories.requireView().findViewById(R.id.recyclerView));
        // findViewHolderForAdapterPosition only finds rows that have been laid out, which is why
        // the grid was laid out first.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs the work the click posted, so the list fragment exists when
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ListWallpaperFragment list = find(ListWallpaperFragment.class);
        assertTrue("the list stayed empty",
                await(() -> list.isInitialized() && !list.getViewModel().getAdapter().isEmpty()));
        return list;
    }

    private Set<String> served(String query) throws Exception {
        Set<String> ids = new HashSet<>();
        // limit=100 asks for up to a hundred wallpapers, and the extra query narrows them to one
        // category or to top_device.
        for (JsonElement wallpaper : fetch("api/wallpapers?limit=100&" + query).getAsJsonObject().getAsJsonArray("data")) {
            ids.add(wallpaper.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static Set<String> shown(ListWallpaperFragment list) {
        Set<String> ids = new HashSet<>();
        for (WallpaperModel wallpaper : list.getViewModel().getAdapter().getListData()) ids.add(wallpaper.getId());
        return ids;
    }
}
