/*
 * Sends named events to Firebase Analytics and attaches the same two parameters to each one:
 * group_id, set to the application id, and a currency of USD. The static helpers all go through
 * the single INSTANCE. Screen views are handed to EventReporter, which logs them on the shared
 * firebaseAnalytics without those two parameters.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hd.video.wallpaper.App;

import app.config.RemoteConfig;
import com.hd.video.wallpaper.BuildConfig;
import kotlin.Pair;

public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * This is created when the class loads, so App's instance must already exist the first time
     * anything here is touched.
     */
    public static final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.Companion.getInstance());

    public static final String groupId = BuildConfig.APPLICATION_ID;

    public final void logEvent(String eventName) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("group_id", groupId), new Pair<>("currency", "USD"));
        // Any exception from Firebase is caught here, so a tracking failure does not reach the
        // calling code.
        try {
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e){
            // analytics failures are ignored
        }
    }

    public static void trackEvent(String eventName) {
        INSTANCE.logEvent(eventName);
    }

    /**
     * This sends to Firebase only, whereas EventReporter.trackEvent also forwards the event to
     * EventTracker.
     */
    public static void trackEvent(TrackedEvent event) {
        INSTANCE.logEvent(event.getEventName());
    }

    public static void trackScreenName(Activity activity, String screenName) {
        EventReporter.trackScreenView(activity, screenName);
    }

    public final void initConfig(){
        RemoteConfig.Companion.setKey("YOUR_SECRET_KEY");
    }



}
