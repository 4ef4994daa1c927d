/*
 * Sends in-app purchase analytics from a list of event names, picking per name which of the
 * EventTracker calls, Adjust events and EventReporter raw logs to make. The device group from
 * RemoteConfig is read once per call, and its enum name is used as the user type for every event
 * in the list. Purchase-success names are raw-logged with the user type appended. A click-start
 * name is replaced by a case-specific raw event, and any name that matches no branch is raw-logged
 * unchanged. The other two methods each send a single event.
 */
package wallpaper.player;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.billing.BillingManager;
import app.config.ApiTimingTracker;
import app.config.RemoteConfig;
import app.analytics.EventReporter;
import app.analytics.EventTracker;
import app.tracking.AnalyticsEvent;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.tp.inappbilling.ui.IAPActivity;

import java.util.List;

public final class AnalyticsTracker implements ApiTimingTracker {

    public AnalyticsTracker() {

    }


    @Override
    public void addTrackingListEvent(List<String> listEvent, String iapFrom) {
        Intrinsics.checkNotNullParameter(listEvent, "listEvent");
        Intrinsics.checkNotNullParameter(iapFrom, "iapFrom");
        // Read before the loop, so all events in one call share the same user type.
        Enum<?> currentDeviceGroup = RemoteConfig.DeviceInfo.getDeviceGroup();
        String userType = currentDeviceGroup.name();
        for (String event : listEvent) {
            // Only an exact match counts. With user type X, this name is raw-logged as
            // "e0_iap_purchase_success_yearly_X".
            if (Intrinsics.areEqual(event, "e0_iap_purchase_success_yearly_")) {
                String premiumUserType = event + userType;

                EventTracker.INSTANCE.trackPurchase("e0_iap_purchase_success", "year", userType, iapFrom, false);

                // Each plan has its own fixed Adjust token: this one for yearly, the one below for
                // monthly.
                AdjustEvent adjustEvent = new AdjustEvent("g2l0bi");
                Adjust.trackEvent(adjustEvent);

                // Reassigning the loop variable only changes what the raw log at the bottom of the
                // loop sends. The list itself is not modified.
                event = premiumUserType;
            } else if (Intrinsics.areEqual(event, "e0_iap_purchase_success_monthly_")) {

                String premiumUserType = event + userType;

                EventTracker.INSTANCE.trackPurchase("e0_iap_purchase_success", "month", userType, iapFrom, false);

                AdjustEvent adjustEvent = new AdjustEvent("6xeoir");
                Adjust.trackEvent(adjustEvent);

                event = premiumUserType;
            } else if (Intrinsics.areEqual(event, "e0_iap_purchase_click_start")) {
                // BillingManager must be initialized before a click-start event arrives. Otherwise
                // the exception leaves the loop, and later events in the list are never logged.
                BillingManager billingManager = BillingManager.instance;
                if (billingManager == null) {
                    throw sneakyThrow(new Exception("BillingManager has not initialized yet"));
                }
                Intrinsics.checkNotNull(billingManager);
                AnalyticsEvent analyticsEvent;
                String sub;
                // Any plan other than MONTHLY, including null, is reported as yearly.
                if (billingManager.selectedPlan == IAPActivity.BillingPeriod.MONTHLY) {
                    sub = "month";
                    analyticsEvent = AnalyticsEvent.E0_IAP_PURCHASE_CLICK_START_MONTHLY;
                } else {
                    sub = "year";
                    analyticsEvent = AnalyticsEvent.E0_IAP_PURCHASE_CLICK_START_YEARLY;
                }

                EventTracker.INSTANCE.trackPurchase("e0_iap_purchase_click_start", sub, userType, iapFrom, false);
                AdjustEvent adjustEvent = new AdjustEvent((analyticsEvent).token);

                Adjust.trackEvent(adjustEvent);
                // Case-sensitive substring test: iapFrom "swipe_down" becomes "down", while
                // "settings" stays "settings" and is logged as
                // "e0_iap_purchase_click_start_case_settings". A blank iapFrom skips the case
                // event.
                String caseName = StringsKt.contains(iapFrom, "down", false) ? "down" : iapFrom;
                if (!StringsKt.isBlank(caseName)) {
                    EventReporter.INSTANCE.logRawEvent("e0_iap_purchase_click_start_case_" + caseName);
                }
                // Blanking the name stops the generic raw log below, so the bare click-start name
                // is never raw-logged.
                event = "";
            } else if (Intrinsics.areEqual(event, "e0_iap_choose_monthly")) {

                EventTracker eventTracker = EventTracker.INSTANCE;
                String parameters = userType;
                Intrinsics.checkNotNullParameter(parameters, "userType");
                // The monthly choice sends usertype and iapui, while the yearly choice below sends
                // only usertype.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("usertype", parameters);
                pairs[1] = new Pair<>("iapui", EventTracker.defaultIapUi);
                eventTracker.trackKeyValues("e0_iap_choose_monthly", pairs);

            } else if (Intrinsics.areEqual(event, "e0_iap_choose_yearly")) {
                EventTracker.INSTANCE.trackKeyValues(event, new Pair<>("usertype", userType));
            }

            // Names that matched no branch reach this point unchanged; blank names are skipped.
            if (!StringsKt.isBlank(event)) {
                EventReporter.INSTANCE.logRawEvent(event);
            }

        }
    }

    @Override
    public void logTimeLoadApi(String type, int time, String domain) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(domain, "domain");
        // The time is boxed as an Integer, and the bundle carries these three keys under a fixed
        // event name.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("apiType", type);
        pairs[1] = new Pair<>("time", time);
        pairs[2] = new Pair<>("domain", domain);
        Bundle bundle = BundleKt.bundleOf(pairs);
        // Any failure while logging to Firebase is caught here, so timing reports never disturb
        // the caller.
        try {
            app.analytics.AnalyticsTracker.firebaseAnalytics.logEvent("e0_iap_time_load_api", bundle);
            Intrinsics.checkNotNullParameter(new Object[]{"firebase monitoring e0_iap_time_load_api"}, "objects");
        } catch (Exception exception) {
            Intrinsics.checkNotNullParameter(new Object[]{exception}, "objects");
        }
    }

    @Override
    public void recordEventOnlyFirebase(String eventName) {
        // Only the raw log is made; EventTracker and Adjust are not called.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        EventReporter.INSTANCE.logRawEvent(eventName);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
