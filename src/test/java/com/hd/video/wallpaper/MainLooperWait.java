package com.hd.video.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for work of other threads that lands on the main looper, as the view-model tests need. */
public final class MainLooperWait {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MainLooperWait() {
    }

    /** Runs the main looper, without moving its clock, until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                // idle() runs only tasks already due, so delayed posts stay pending.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
