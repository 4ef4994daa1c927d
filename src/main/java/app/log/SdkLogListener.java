package app.log;

import android.util.Log;

import java.io.File;

public class SdkLogListener implements LogCache.WriteListener {
    public final SdkLogCache logCache;

    public void onWritten(File file, int lineCount) {
        // Once the current log reaches the line limit it is moved aside as pending and a new one is chosen.
        if (lineCount >= this.logCache.maxLines && this.logCache.moveToDir(this.logCache.pendingFile, file.getName() + "_pending")) {
            this.logCache.pendingFile = this.logCache.selectLogFile();
            if (this.logCache.crashReporter != null) {
                ((InterceptorHelper.OwnerImpl) this.logCache.crashReporter).outer.sendPendingLogs();
            }
        }
    }

    public void onWriteFailed() {
        Log.e(SdkLogCache.TAG2, "Failed to write sdk logs.");
    }

    public SdkLogListener(SdkLogCache logCache) {
        this.logCache = logCache;
    }
}
