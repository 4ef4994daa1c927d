/*
 * Opens the config screen by typing a keyword into the search box, then picks a country in its
 * spinner. The test checks that the choice is stored in RemoteConfig, that home paging restarts
 * and that the Home tab is shown again. The stored page id is set to 5 just before the spinner
 * changes, so reading 2 afterwards can only come from a fresh load of page one that advanced the
 * counter. The teardown puts back the default country, which is held on the RemoteConfig companion
 * rather than in any one test's activity.
 */
package com.hd.video.wallpaper.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import app.config.RemoteConfig;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.home.HomeFragment;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.search.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search for "open_config" opens the config screen; switching the country there stores it,
 * restarts the home pages from the first and goes back to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest extends LaunchedAppTest {

    @After
    public void tearDown() {
        RemoteConfig.Companion.setCountry(RemoteConfig.defaultCountry);
    }

    @Test
    public void switchingTheCountryReloadsTheHomeData() throws Exception {
        MainActivity activity = launchHome();
        activity.navigateToTab(1, null);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) activity.getCurrentFragment();
        // The search view's first child is taken as its text field; firing IME_ACTION_SEARCH on it
        // follows the path the keyboard's search key would take.
        EditText field = (EditText) search.getDataBinding().searchView.getChildAt(0);
        field.setText("open_config");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        ConfigFragment config = find(ConfigFragment.class);
        assertNotNull(config);
        App.Companion.getInstance().getLocalStorage().setDefaultWallPageId(5);
        ((Spinner) config.requireView().findViewById(R.id.countrySelect)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("gb", RemoteConfig.Companion.getCountry());
        // the home loaded its first page again, and asks for the second next
        assertTrue(await(() -> App.Companion.getInstance().getLocalStorage().getDefaultWallPageId() == 2));
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }
}
