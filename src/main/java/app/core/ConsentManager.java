/*
 * Holds the current consent state and writes consent changes and cookie entries through the
 * JobScheduler. setConsent replaces the in-memory state first and persists only when the new state
 * is enabled, while addCookie stores a visionCookie entry.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.ConsentState;
import app.model.CookieEntry;
import app.persistence.ConsentSaveTask;
import app.persistence.DatabaseHelper.AnalyticsException;
import app.persistence.JobScheduler;
import app.persistence.JobScheduler.ReportFailureAction;
import app.utility.RequestMonitor;

public class ConsentManager {
    @NonNull
    public final JobScheduler storage;
    @NonNull
    public final RequestMonitor requestMonitor;
    @NonNull
    public ConsentState cookieState = new ConsentState();

    public ConsentManager(@NonNull JobScheduler storage, @NonNull RequestMonitor requestMonitor) {
        this.storage = storage;
        this.requestMonitor = requestMonitor;
    }

    /**
     * The field is updated even if the save below then throws AnalyticsException.
     */
    public void setConsent(@NonNull ConsentState cookieState) throws AnalyticsException {
        // persist consent changes if enabled
        this.cookieState = cookieState;

        if (this.cookieState.enabled) {
            // When no details are present the saved value stays 0, so an enabled state without
            // details persists 0.
            int consentState = 0;
            ConsentState.ConsentDetails consentDetails = this.cookieState.details;
            if (consentDetails != null) {
                consentState = consentDetails.value;
            }
            storage.execute(new ConsentSaveTask(storage, consentState));
        }
    }

    public void addCookie(@Nullable String cookieBannerReport) throws AnalyticsException {
        // The data_science_cache key is added only when a report is given; otherwise the entry is
        // stored without it.
        CookieEntry entry = new CookieEntry("visionCookie");
        if (cookieBannerReport != null) {
            entry.put("data_science_cache", cookieBannerReport);
        }
        storage.execute(new ReportFailureAction(storage, entry));
    }
}
