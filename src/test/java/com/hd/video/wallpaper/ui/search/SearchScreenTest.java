/*
 * Exercises the Search tab inside the launched app against the server's canned data. Each test
 * opens the tab by clicking the second child of mainTabLayout and then drives the search field
 * directly: it sets the text and fires the keyboard's search action. The view model's adapters are
 * read to see the outcome, and await polls because loading and the history writes finish off the
 * main thread. The suggested helper keeps only the history entries among the suggestions, so trend
 * suggestions are never counted as history.
 */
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Search tab: a typed keyword lists the server's matches, and a tapped result opens its detail; typed
 * searches go to the history, which the emptied field suggests.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends LaunchedAppTest {

    @Test
    public void aTypedKeywordListsTheMatchesAndATapOpensTheDetail() throws Exception {
        SearchFragment search = openSearchTab();
        // The search view's first child is taken as its text field.
        EditText field = (EditText) search.getDataBinding().searchView.getChildAt(0);
        field.setText("nature");
        // IME_ACTION_SEARCH is the same action the keyboard's search key sends, so the fragment's
        // editor listener runs just as it would for a user.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchWallpaperAdapter results = search.getViewModel().getWallpaperAdapter();
        assertTrue("no results", await(() -> results.getCount() > 0));
        // A result counts as a match if "nature" appears anywhere in its name, hashtag or
        // categories, ignoring case; Locale.ROOT keeps the lowercasing the same on every device
        // locale.
        for (WallpaperModel item : results.getListData()) {
            assertTrue(item.getName(), (item.getName() + item.getHashTag() + item.getCategories())
                    .toLowerCase(Locale.ROOT).contains("nature"));
        }

        RecyclerView list = search.requireView().findViewById(R.id.wallpapersRv);
        // RecyclerView has no view holders until it is laid out, so without this
        // findViewHolderForAdapterPosition(0) would return null.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("no detail", await(() -> find(DetailFragment.class) != null));
        // The detail screen must receive the very list shown as results, so paging in the detail
        // follows the search results.
        assertEquals(results.getListData(), DetailFragment.mListData);
    }

    @Test
    public void typedSearchesAllStandInTheHistory() throws Exception {
        SearchFragment search = openSearchTab();
        EditText field = (EditText) search.getDataBinding().searchView.getChildAt(0);
        // the io thread is held busy while the three are typed, as on a loaded device
        CountDownLatch busy = new CountDownLatch(1);
        // Every Schedulers.io() call now goes to the single scheduler, whose one thread is parked
        // on the latch below, so the work of all three searches queues up behind it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        try {
            Schedulers.single().scheduleDirect(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
            });
            // Three searches are typed back to back while none of their io work can run.
            for (String query : new String[] {"ocean", "cars", "mirage"}) {
                field.setText(query);
                field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        } finally {
            // Releasing the latch in finally frees the thread even if typing throws, and clearing
            // the handler gives later tests the normal io scheduler.
            busy.countDown();
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // An empty field makes the suggestions show the history, which is where the three queries
        // should now all appear.
        field.setText("");
        assertTrue("not all in the history", await(() -> suggested(search).containsAll(List.of("ocean", "cars", "mirage"))));
    }

    @Test
    public void afterATrendAndBackTheEmptiedFieldSuggestsTheHistory() throws Exception {
        SearchFragment search = openSearchTab();
        // At least four items are needed, because position 3 is the first hashtag tile.
        assertTrue(await(() -> search.getViewModel().getTopTrendsAdapter().getItemCount() > 3));
        RecyclerView trends = layout(search.requireView().findViewById(R.id.topTrendsRv));
        // colour title, colour strip, hashtag title, then the first trend hashtag
        trends.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView).performClick();
        assertTrue("no results", await(() -> search.getViewModel().getWallpaperAdapter().getCount() > 0));

        // Going back leaves the results and empties the field.
        search.requireActivity().onBackPressed();
        SearchSuggestionAdapter suggestions = search.getViewModel().getSuggestionAdapter();
        // the emptied field suggests the history only, no trend matching the earlier text
        assertTrue("the trend is still suggested", await(() -> !suggestions.isEmpty()
                && suggestions.getItemCount() == suggested(search).size()));
    }

    /**
     * Idling the looper runs the tab switch's fragment transaction, so find can see the
     * SearchFragment.
     */
    private SearchFragment openSearchTab() throws Exception {
        MainActivity activity = launchHome();
        ((ViewGroup) activity.findViewById(R.id.mainTabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return find(SearchFragment.class);
    }

    /** The names of the history entries among the suggestions. */
    private static List<String> suggested(SearchFragment search) {
        SearchSuggestionAdapter suggestions = search.getViewModel().getSuggestionAdapter();
        List<String> names = new ArrayList<>();
        // Entries whose isHistory is false are trends and are skipped.
        for (int i = 0; i < suggestions.getItemCount(); i++) {
            if (suggestions.getData(i).isHistory()) names.add(suggestions.getData(i).getName());
        }
        return names;
    }
}
