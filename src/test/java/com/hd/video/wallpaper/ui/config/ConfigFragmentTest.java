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
import app.network.endpoint.ApiEndpoints;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.home.HomeFragment;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.search.SearchFragment;
import com.hd.video.wallpaper.utils.NavigationExtensionsKt;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.WallpaperServer;

/**
 * A search for "open_config" opens the config screen; switching the country there stores it,
 * restarts the home pages from the first and goes back to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        RemoteConfig.Companion.setCountry(RemoteConfig.defaultCountry);
        server.stop();
    }

    @Test
    public void switchingTheCountryReloadsTheHomeData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.navigateToTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) activity.getCurrentFragment();
        EditText field = (EditText) search.getDataBinding().searchView.getChildAt(0);
        field.setText("open_config");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        ConfigFragment config = NavigationExtensionsKt.findFragment(activity.getNavigation(),
                JvmClassMappingKt.getKotlinClass(ConfigFragment.class));
        assertNotNull(config);
        App.Companion.getInstance().getLocalStorage().setDefaultWallPageId(5);
        ((Spinner) config.requireView().findViewById(R.id.countrySelect)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("gb", RemoteConfig.Companion.getCountry());
        assertEquals(1, App.Companion.getInstance().getLocalStorage().getDefaultWallPageId());
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }
}
