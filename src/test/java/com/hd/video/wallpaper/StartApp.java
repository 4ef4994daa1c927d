/*
 * Boots the app through the manifest's launcher entry against a local WallpaperServer and checks
 * that the home screen ends up showing a list with items. The server URL is published as a system
 * property before any activity is built. The launcher activity is resolved and built, then the
 * main looper is polled until feedItems finds a non-empty adapter or thirty seconds of real time
 * pass. A further settling loop runs, then fragments and visible texts are printed and the decor
 * view is rendered to a PNG. The assertion comes last, so these diagnostics are written even when
 * the feed stays empty.
 */
package com.hd.video.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.WallpaperServer;

/**
 * Starts the app as Android would (App from the manifest, the launcher activity from the launcher
 * intent) against the replacement server, runs the main looper until the home screen shows its
 * wallpapers, prints what is on screen and writes target/screenshot.png. Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Checked against System.currentTimeMillis, so this is real time, not the looper's clock.
     */
    private static final long WAIT_MILLIS = 30_000;

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, and url() reports the one chosen; the server is
        // stopped in the finally block whatever the outcome.
        WallpaperServer server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Gives the device a fixed ANDROID_ID before launch, so code that reads it during
            // startup sees the same value on every run.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e1d2b4f6789");

            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // The activity is found through the manifest instead of being named; if several
            // activities declare the launcher category, the first match is used.
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
            assertFalse("no launcher activity in the manifest", found.isEmpty());
            launcher.setClassName(context, found.get(0).activityInfo.name);
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The resolved name is turned into a Class so Robolectric can build it with the same
            // intent a launcher sends.
            Class<? extends Activity> launcherClass =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible, so the window's views
            // exist before polling begins.
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

            int items = 0;
            long deadline = System.currentTimeMillis() + WAIT_MILLIS;
            while (System.currentTimeMillis() < deadline) {
                // idleFor moves the looper clock 100 ms and runs what falls due, so delayed posts
                // fire; the real sleep below gives other threads time to deliver their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // This is the largest item count of any shown RecyclerView, and zero while none
                // has items.
                items = feedItems(activity.getWindow().getDecorView());
                if (items > 0) break;
                Thread.sleep(100);
            }
            // Let the images of the items shown arrive and be drawn.
            for (int i = 0; i < 20; i++) {
                // There is no stop condition here: twenty steps add two seconds of looper time and
                // about a second of real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }

            System.out.println("== " + activity.getClass().getName() + ", feed items: " + items);
            // Only a FragmentActivity has a support FragmentManager to print.
            if (activity instanceof FragmentActivity) {
                System.out.println("== fragments");
                printFragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
            }
            System.out.println("== visible texts");
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            for (String text : texts) System.out.println("  " + text);

            File screenshot = new File("target/screenshot.png");
            writeScreenshot(activity.getWindow().getDecorView(), screenshot);
            System.out.println("== screenshot: " + screenshot.getAbsolutePath());

            // This is asserted only after printing and the screenshot, so a failure still leaves
            // both behind.
            assertTrue("the home feed shows no wallpapers", items > 0);
        } finally {
            server.stop();
        }
    }

    /** Items of the largest RecyclerView shown on screen. */
    private static int feedItems(View view) {
        // isShown also checks every ancestor, so a RecyclerView inside any hidden container counts
        // zero.
        if (!view.isShown()) return 0;
        int items = 0;
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            if (adapter != null) items = adapter.getItemCount();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Takes the maximum, not the sum: an outer list of 12 holding a nested list of 5
                // gives 12.
                items = Math.max(items, feedItems(group.getChildAt(i)));
            }
        }
        return items;
    }

    /**
     * Prints each fragment's simple name, its tag if any and its visible/resumed flags. It
     * recurses with two more spaces of indent, and only into added fragments, since
     * getChildFragmentManager throws for a fragment with no host.
     */
    private static void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            System.out.println(indent + fragment.getClass().getSimpleName()
                    + (fragment.getTag() != null ? " tag=" + fragment.getTag() : "")
                    + (fragment.isVisible() ? " visible" : "")
                    + (fragment.isResumed() ? " resumed" : ""));
            if (fragment.isAdded()) printFragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }

    /**
     * Depth-first walk that collects the trimmed text of every shown TextView, prefixed by the
     * view's simple class name; null and whitespace-only texts are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(view.getClass().getSimpleName() + ": " + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static void writeScreenshot(View root, File file) throws Exception {
        // Each side is clamped to at least 1 because createBitmap rejects a zero size, which a
        // root that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the transparent bitmap with white so areas no view paints come out white in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates target/ if it is missing; PNG is lossless, so the quality value 100 has no
        // effect.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
