package com.hd.video.wallpaper.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.data.prefs.SharedAppPreferences;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Personalization tab's settings button opens the settings, whose autoplay switch stores the preference. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends LaunchedAppTest {

    @Test
    public void autoplaySwitchStoresThePreference() throws Exception {
        MainActivity activity = launchHome();
        activity.findViewById(R.id.userButton).performClick();
        assertTrue("no personalization tab", await(() -> find(PersonalizationFragment.class) != null
                && find(PersonalizationFragment.class).getView() != null));
        find(PersonalizationFragment.class).requireView().findViewById(R.id.settingsButton).performClick();
        assertTrue("the settings did not open", await(() -> find(SettingsFragment.class) != null
                && find(SettingsFragment.class).isInitialized()));

        SettingsFragment settings = find(SettingsFragment.class);
        CompoundButton autoplay = settings.requireView().findViewById(R.id.autoplaySwitch);
        assertTrue(autoplay.isChecked());
        settings.requireView().findViewById(R.id.autoPlaySwitchBlock).performClick();

        assertFalse(autoplay.isChecked());
        assertFalse(new SharedAppPreferences(activity, "config").isAutoPlayVideo());
    }
}
