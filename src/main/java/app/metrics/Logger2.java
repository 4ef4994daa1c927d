package app.metrics;

import android.util.Log;

/**
 * Logs to logcat with a fixed prefix.
 */
public class Logger2 {
    public final String prefix;

    public Logger2() {
        this.prefix = "TP Monitoring: ";
    }

    public Logger2(String str) {
        this.prefix = "TP Monitoring - " + str + ": ";
    }

    public void log(String str, String str2, Throwable th) {
        // Logging is off unless the "atlc" system property is set to something other than "false"
        if ("false".equals(System.getProperty("atlc", "false"))) {
            return;
        }
        String tag = this.prefix + str;
        if (th == null) {
            Log.i(tag, str2);
        } else {
            Log.e(tag, str2, th);
        }
    }

    /**
     * Info, debug and warning all log at info level, since no throwable is passed.
     */
    public void logInfo(String str) {
        logError(null, str);
    }

    public void logDebug(String str) {
        logError(null, str);
    }

    public void logWarning(String str) {
        logError(null, str);
    }

    // One argument is the message; two or more are tag and message
    public void logError(Throwable th, String... strArr) {
        String tag = "";
        String message;
        if (strArr != null && strArr.length > 0) {
            if (strArr.length == 1) {
                message = strArr[0];
            } else {
                // This check can never be true here, since length is already known to be at least
                // 2.
                if (strArr.length <= 1) {
                    return;
                }
                tag = strArr[0];
                message = strArr[1];
            }
        } else {
            // With no strings, the message is "Error: " and the tag is empty.
            message = "Error: ";
        }
        log(tag, message, th);
    }

    public void logException(String str, Throwable th) {
        logError(th, str);
    }
}
