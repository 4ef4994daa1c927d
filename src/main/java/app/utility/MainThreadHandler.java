/*
 * Wraps a main-looper Handler; cancelAll drops every pending post and message on it.
 */
package app.utility;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    public Handler handler = new Handler(Looper.getMainLooper());

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
