package com.hd.video.wallpaper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Search tab: a typed keyword lists the server's matches, and a tapped result opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends LaunchedAppTest {

    @Test
    public void aTypedKeywordListsTheMatchesAndATapOpensTheDetail() throws Exception {
        MainActivity activity = launchHome();
        ((ViewGroup) activity.findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = find(SearchFragment.class);
        EditText field = (EditText) search.getDataBinding().searchView.getChildAt(0);
        field.setText("nature");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchWallpaperAdapter results = search.getViewModel().getWallpaperAdapter();
        assertTrue("no results", await(() -> results.getCount() > 0));
        for (WallpaperModel item : results.getListData()) {
            assertTrue(item.getName(), (item.getName() + item.getHashTag() + item.getCategories())
                    .toLowerCase(Locale.ROOT).contains("nature"));
        }

        RecyclerView list = search.requireView().findViewById(R.id.wallpapersRv);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("no detail", await(() -> find(DetailFragment.class) != null));
        assertEquals(results.getListData(), DetailFragment.mListData);
    }
}
