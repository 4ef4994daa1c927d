/*
 * Writes prefixed Android log lines, but only when the "atlc" system property is set to something
 * other than "false". Every convenience method funnels into logError, which splits its strings
 * into a tag and a message, and then into log. log uses Log.i when there is no throwable and Log.e
 * when there is one.
 */
package app.metrics;

import android.util.Log;

public class MonitoringLogger {
    /**
     * Prepended to every tag, and it includes the name when one was given.
     */
    public final String prefix;

    public MonitoringLogger() {
        this.prefix = "TP Monitoring: ";
    }

    public MonitoringLogger(String name) {
        this.prefix = "TP Monitoring - " + name + ": ";
    }

    public void log(String tag, String message, Throwable th) {
        // Logging is off unless the "atlc" system property is set to something other than "false"
        if ("false".equals(System.getProperty("atlc", "false"))) {
            return;
        }
        String prefixedTag = this.prefix + tag;
        if (th == null) {
            Log.i(prefixedTag, message);
        } else {
            Log.e(prefixedTag, message, th);
        }
    }

    public void logInfo(String message) {
        logError(null, message);
    }

    public void logDebug(String message) {
        logError(null, message);
    }

    public void logWarning(String message) {
        logError(null, message);
    }

    // One argument is the message; two or more are tag and message
    public void logError(Throwable th, String... strArr) {
        String tag = "";
        String message;
        if (strArr != null && strArr.length > 0) {
            if (strArr.length == 1) {
                message = strArr[0];
            } else {
                if (strArr.length <= 1) {
                    return;
                }
                // Only the first two strings are used; any further strings are ignored.
                tag = strArr[0];
                message = strArr[1];
            }
        } else {
            // With a null or empty array, the message defaults to "Error: " and the tag stays
            // empty.
            message = "Error: ";
        }
        log(tag, message, th);
    }

    public void logException(String message, Throwable th) {
        logError(th, message);
    }
}
