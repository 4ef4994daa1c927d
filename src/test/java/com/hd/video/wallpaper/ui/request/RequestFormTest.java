package com.hd.video.wallpaper.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.databinding.FragmentRequestBinding;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/**
 * The wallpaper request form: a bad email is refused before anything is sent; a good request
 * reaches the server and its email is kept for the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFormTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        // A device always has an ANDROID_ID; Robolectric has none unless set (the request sends it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a3c0e1d2b4f6789");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void badEmailIsRefusedAndAGoodRequestReachesTheServer() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RequestFragment fragment = RequestFragment.Companion.newInstance("test");
        activity.getNavigation().pushFragment(fragment, null, "request", false, 0, false, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentRequestBinding form = fragment.getDataBinding();

        form.emailEDT.getEditText().setText("not-an-email");
        form.subjectEDT.getEditText().setText("Cats");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(form.emailEDT.getError());
        assertFalse(RequestFragment.Companion.getHasRequested());

        form.emailEDT.getEditText().setText("user@example.com");
        form.detailedInfoEDT.getEditText().setText("Orange cats");
        form.submitButton.performClick();

        assertTrue(waitFor(() -> !server.requests.isEmpty()));
        String query = URLDecoder.decode(server.requests.get(0), StandardCharsets.UTF_8.name());
        assertTrue(query, query.contains("topic=Cats") && query.contains("email=user@example.com")
                && query.contains("description=Orange cats"));
        assertTrue(waitFor(() -> "user@example.com".equals(App.Companion.getInstance().getLocalStorage().getEmailRequest())));
        assertEquals(1, server.requests.size());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
