package app.utility;

import android.util.Log;

import androidx.annotation.NonNull;

import app.core.storage.AnalyticsStore.AnalyticsException;
import app.core.storage.JobScheduler;
import app.core.storage.JobScheduler.ReportFailureAction;
import app.core.model.CookieEntry;

public class CookieHelper {

    public static final String TAG = "e";

    /**
     * Read Cookie from storage with provide name if exists
     *
     * @param store        reference to storage system
     * @param cookieId     cookie to load
     * @param cookieKey    key within cookie to key for
     * @return boolean value with cookie key or null if not found
     */
    public static Boolean getCookie(@NonNull JobScheduler store, String cookieId, String cookieKey) {
        // Returns null when the cookie or the key is absent.
        CookieEntry cookie = store.load(cookieId, CookieEntry.class).get();
        if (cookie != null) {
            return cookie.values.get(cookieKey);
        }
        return null;
    }

    /**
     * Writes supplied cookie to storage system
     *
     * @param store  reference to storage system
     * @param cookieId cookie to update
     * @param key key within cookie
     * @param value value to store
     */
    public static void setCookie(@NonNull JobScheduler store, String cookieId, String key, Object value) {
        // Creates the cookie if absent; a storage failure is logged and not passed to the caller.
        CookieEntry cookie = store.load(cookieId, CookieEntry.class).get();
        if (cookie == null) {
            cookie = new CookieEntry(cookieId);
        }
        cookie.put(key, value);
        try {
            store.execute(new ReportFailureAction(store, cookie));
        } catch (AnalyticsException e) {
            Log.e(TAG, "DB Exception saving cookie", e);
        }
    }
}
