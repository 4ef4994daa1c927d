/*
 * Sends events to two sinks: Firebase through AnalyticsTracker.logEvent, and EventTracker as
 * plain, key-value or wallpaper events. Each method chooses which sinks receive the event and
 * whether a suffix is added to its name. logEventOnly and logRawEvent reach Firebase alone, and
 * trackScreenView writes a screen_view straight to the shared FirebaseAnalytics.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

public final class EventReporter {

    public static final EventReporter INSTANCE = new EventReporter();
    public static Set<String> sentEvents = new LinkedHashSet<>();

    public static void trackEventData(TrackedEvent event, Pair<String, String> data) {
        // The event is cast to AppUsageEvent, so only those constants can be passed. Firebase gets
        // the name joined to the pair's second value, so e2_use_app_time plus 12 gives
        // e2_use_app_time12. EventTracker gets the plain name and the pair.
        AnalyticsTracker.INSTANCE.logEvent(((AppUsageEvent) event).getEventName() + data.getSecond());
        EventTracker.INSTANCE.trackKeyValues(((AppUsageEvent) event).getEventName(), data);
    }

    public static void trackStartupEvent(StartupEvent event, String fromComponent){
        // fromComponent is appended with no separator, so e4_fail_view_model_from_ plus Home gives
        // e4_fail_view_model_from_Home.
        AnalyticsTracker.INSTANCE.logEvent(event.getEventName() + fromComponent);
        EventTracker.INSTANCE.trackEvent(event.getEventName() + fromComponent);
    }

    public static void trackPlaylistEvent(PlaylistEvent userEvent, WallpaperModel wallpaper){
        // Without a wallpaper, EventTracker gets only the name. Firebase is logged in both cases.
        if (wallpaper == null) {
            EventTracker.INSTANCE.trackEvent(userEvent.getEventName());
        } else {
            EventTracker.INSTANCE.trackWallpaperEvent(userEvent.getEventName(), wallpaper);
        }
        AnalyticsTracker.INSTANCE.logEvent(userEvent.getEventName());
    }

    public static void trackScreenView(Activity activity, String screenName) {
        // A null activity is ignored. This bundle bypasses logEvent, so no group_id or currency is
        // attached.
        if (activity != null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", screenName);
                bundle.putString("screen_class", activity.getClass().getSimpleName());
                AnalyticsTracker.firebaseAnalytics.logEvent("screen_view", bundle);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }
    }

    public static void trackEvent(TrackedEvent event) {
        AnalyticsTracker.INSTANCE.logEvent(event.getEventName());
        EventTracker.INSTANCE.trackEvent(event.getEventName());
    }

    public static void trackEventWithParams(TrackedEvent event, Pair<String, String>... data) {
        AnalyticsTracker.INSTANCE.logEvent(event.getEventName());
        EventTracker.INSTANCE.trackKeyValues(event.getEventName(), Arrays.copyOf(data, data.length));
    }

    public static void logEventOnly(TrackedEvent event) {
        AnalyticsTracker.INSTANCE.logEvent(event.getEventName());
    }

    public static void logRatings(float rating) {
        // Rounds to the nearest star, so 3.5 becomes 4 and logs Rated4Star, while 0.4 becomes 0
        // and logs only E2RatePopupRate.
        int stars = Math.round(rating);
        trackEvent(RatePopupEvent.E2RatePopupRate);
        if (stars >= 1 && stars <= 5) {
            // valueOf depends on the constant names Rated1Star to Rated5Star. Renaming any of them
            // makes this throw IllegalArgumentException.
            trackEvent(RatePopupEvent.valueOf("Rated" + stars + "Star"));
        }
    }

    public static void logRawEvent(String eventName) {
        AnalyticsTracker.INSTANCE.logEvent(eventName);
    }

}
