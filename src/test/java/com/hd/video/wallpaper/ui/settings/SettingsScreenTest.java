/*
 * Walks from the home screen to the settings and back through real clicks. The user button opens
 * the Personalization tab, whose settings button opens SettingsFragment. The test toggles
 * autoplay, sets an aspect ratio, and then checks both the stored values and the reopened screen.
 * openSettings waits until the fragment reports itself initialized, because its views are read
 * right after.
 */
package com.hd.video.wallpaper.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.config.AppConfig;
import app.data.prefs.SharedAppPreferences;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Personalization tab's settings button opens the settings, whose autoplay switch stores the preference and
 * whose aspect ratio is the app's ratio, shown again on reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends LaunchedAppTest {

    @Test
    public void autoplaySwitchAndAspectRatioAreStored() throws Exception {
        MainActivity activity = launchHome();
        activity.findViewById(R.id.userButton).performClick();
        // The tab's view must exist, since openSettings clicks a button inside it.
        assertTrue("no personalization tab", await(() -> find(PersonalizationFragment.class) != null
                && find(PersonalizationFragment.class).getView() != null));
        SettingsFragment settings = openSettings();
        CompoundButton autoplay = settings.requireView().findViewById(R.id.autoplaySwitch);
        // Autoplay starts switched on, so a single click must switch it off.
        assertTrue(autoplay.isChecked());
        // The click goes to the surrounding block, not to the switch itself, so this proves the
        // block toggles the switch.
        settings.requireView().findViewById(R.id.autoPlaySwitchBlock).performClick();

        assertFalse(autoplay.isChecked());
        // A fresh reader on the "config" preferences shows the new value was written, not merely
        // shown.
        assertFalse(new SharedAppPreferences(activity, "config").isAutoPlayVideo());

        ((EditText) settings.requireView().findViewById(R.id.editText)).setText("1.5");
        // The typed "1.5" only takes effect when aspectRatioView is clicked; a delta of 0 demands
        // exactly 1.5f.
        settings.requireView().findViewById(R.id.aspectRatioView).performClick();
        assertEquals(1.5f, AppConfig.INSTANCE.getAspectRatio(), 0f);
        activity.onBackPressed();
        assertTrue("the settings did not close", await(() -> find(SettingsFragment.class) == null));
        // The reopened settings must show the stored ratio as the text "1.5".
        assertEquals("1.5", ((TextView) openSettings().requireView().findViewById(R.id.chooseTv)).getText().toString());
    }

    private SettingsFragment openSettings() throws InterruptedException {
        find(PersonalizationFragment.class).requireView().findViewById(R.id.settingsButton).performClick();
        assertTrue("the settings did not open", await(() -> find(SettingsFragment.class) != null
                && find(SettingsFragment.class).isInitialized()));
        return find(SettingsFragment.class);
    }
}
