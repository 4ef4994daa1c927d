/*
 * Drives the wallpaper request form through MainActivity the way a user would. The fragment is
 * pushed onto the activity's navigation, and the fields are filled through its data binding. The
 * first submit carries a malformed email and must send nothing. The second submit corrects only
 * the email and adds details, and must produce one server request plus a stored email. The main
 * looper is idled after the push and after the first click so that the view exists and validation
 * has run before anything is asserted.
 */
package com.hd.video.wallpaper.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.databinding.FragmentRequestBinding;
import com.hd.video.wallpaper.ui.main.MainActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallpaper request form: a bad email is refused before anything is sent; a good request
 * reaches the server and its email is kept for the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFormTest extends LaunchedAppTest {

    @Test
    public void badEmailIsRefusedAndAGoodRequestReachesTheServer() throws Exception {
        MainActivity activity = launchHome();
        RequestFragment fragment = RequestFragment.Companion.newInstance("test");
        activity.getNavigation().pushFragment(fragment, null, "request", false, 0, false, true, false);
        // Running the queued fragment transaction here creates the fragment's view, so
        // getDataBinding has something to return.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentRequestBinding form = fragment.getDataBinding();

        form.emailEDT.getEditText().setText("not-an-email");
        form.subjectEDT.getEditText().setText("Cats");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both an error on the email field and hasRequested still false are checked, so a send
        // that fails only after being attempted would not pass.
        assertNotNull(form.emailEDT.getError());
        assertFalse(RequestFragment.Companion.getHasRequested());

        // The subject keeps "Cats" from the refused attempt; only the email changes.
        form.emailEDT.getEditText().setText("user@example.com");
        form.detailedInfoEDT.getEditText().setText("Orange #cats");
        form.submitButton.performClick();

        // The send is asynchronous, so await polls until the server has recorded a request.
        assertTrue(await(() -> !server.requests.isEmpty()));
        // Decoding turns the escaped "@", "#" and spaces back into literal text, which is what the
        // contains checks below look for.
        String query = URLDecoder.decode(server.requests.get(0), StandardCharsets.UTF_8.name());
        assertTrue(query, query.contains("topic=Cats") && query.contains("email=user@example.com")
                && query.contains("description=Orange #cats"));
        assertTrue(await(() -> "user@example.com".equals(App.Companion.getInstance().getLocalStorage().getEmailRequest())));
        // Exactly one request also proves that the refused first submit reached nothing.
        assertEquals(1, server.requests.size());
    }
}
