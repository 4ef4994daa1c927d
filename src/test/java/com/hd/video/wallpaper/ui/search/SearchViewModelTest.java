/*
 * Builds a SearchViewModel by hand, without launching the app. It is given a Retrofit ApiService,
 * named preferences and a named Room database. The server's URL is set as a system property before
 * the Retrofit service is created. Every test gets a fresh server and database from setUp, and
 * tearDown closes both. Results arrive asynchronously, so each check first waits with waitFor and
 * then reads the adapters or queries the database directly.
 */
package com.hd.video.wallpaper.ui.search;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.api.ApiService;
import app.data.prefs.SharedAppPreferences;
import app.network.endpoint.ApiEndpoints;
import app.wallpaper.di.component.module.NetworkModule;

import com.hd.video.wallpaper.data.model.HashTags;
import com.hd.video.wallpaper.data.model.SearchHistoryModel;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.di.storage.Storage;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/**
 * The search tab's view model against the replacement server and the real database: searches,
 * the filter tabs, the history and the trends.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    private WallpaperServer server;
    private AppDatabase database;
    private SearchViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApiService api = NetworkModule.provideRetrofit(new OkHttpClient()).create(ApiService.class);
        // The database gets a file name of its own, "search-test.db", and the preferences likewise
        // use "search-test".
        database = new Storage().provideDatabase(app, "search-test.db");
        viewModel = new SearchViewModel(api, new SharedAppPreferences(app, "search-test"), database);
    }

    @After
    public void tearDown() {
        // The database is closed before the server stops; each test opens its own pair in setUp.
        database.close();
        server.stop();
    }

    @Test
    public void searchResultsAreFilteredByTypeAndTheHistoryIsSaved() {
        SearchWallpaperAdapter adapter = viewModel.getWallpaperAdapter();

        // search reports true when it accepts the query; the results themselves arrive later
        // through the adapter.
        assertTrue(viewModel.search("sea", true, false, false, false));
        waitFor(() -> adapter.getCount() > 0);
        // The unfiltered count is kept as the baseline for the filter check.
        int all = adapter.getCount();
        adapter.setFilter(SearchWallpaperAdapter.Filter.VIDEO);
        // A count above zero but below the baseline proves the "sea" results mix videos and
        // photos, and that VIDEO really removes some items.
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < all);
        for (WallpaperModel item : adapter.getListData()) {
            assertTrue(item.isVideo());
            // Each video result must carry exactly the hashtag "sea", not merely contain it.
            assertEquals("sea", item.getHashTag());
        }
        // PHOTO must leave only items that are not videos.
        adapter.setFilter(SearchWallpaperAdapter.Filter.PHOTO);
        for (WallpaperModel item : adapter.getListData()) {
            assertFalse(item.isVideo());
        }

        viewModel.addToSearchHistory("sea", "Sea", 1L);
        waitFor(() -> !history().isEmpty());
        // The saved query is read straight from Room, not from the adapter.
        assertEquals("sea", history().get(0).getQuery());
        // After the save, the suggestion adapter holds exactly one row, and that row is a history
        // entry.
        waitFor(() -> viewModel.getSuggestionAdapter().getItemCount() == 1);
        assertTrue(viewModel.getSuggestionAdapter().getData(0).isHistory());
    }

    @Test
    public void deletingAHistoryEntryRemovesIt() {
        viewModel.addToSearchHistory("forest", "Forest", 2L);
        waitFor(() -> viewModel.getSuggestionAdapter().getItemCount() == 1);
        HashTags entry = viewModel.getSuggestionAdapter().getData(0);

        // The delete callback is invoked with the entry and its position, as a tap on the row's
        // delete control would invoke it.
        viewModel.getSuggestionAdapter().getOnDeleteItem().invoke(entry, 0);

        waitFor(() -> history().isEmpty());
    }

    @Test
    public void trendsLoadTheColoursAndHashtags() {
        // getHashTags starts loading the trends; the adapter fills in later.
        viewModel.getHashTags();
        TopTrendsAdapter trends = viewModel.getTopTrendsAdapter();
        waitFor(() -> trends.getItemCount() > 0);
        // The server's trend data has 6 colours and 8 hashtags, so the adapter has 3 + 8 = 11
        // items.
        assertEquals(6, trends.getListColor().size());
        assertEquals(8, trends.getListHashTags().size());
        // colour title, colour strip, hashtag title, then one tile per hashtag
        assertEquals(3 + 8, trends.getItemCount());
        // Position 1 is the colour strip and position 3 is the first hashtag tile, following the
        // order noted above.
        assertEquals(TopTrendsAdapter.TYPE_COLOR, trends.getItemViewType(1));
        assertEquals(TopTrendsAdapter.TYPE_HASHTAG, trends.getItemViewType(3));
    }

    private List<SearchHistoryModel> history() {
        // Room answers off the main thread only
        return database.searchHistoryDao().getSearchHistory("", 10).subscribeOn(Schedulers.io()).blockingGet();
    }
}
