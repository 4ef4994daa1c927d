/*
 * Rotates log files in the sdk_logs directory and writes crash reports. Log files are named log_
 * plus the current milliseconds and a random UUID; a file whose name lacks the _pending suffix is
 * still being written, and once it holds maxLines lines it is renamed with that suffix and a new
 * file is chosen. Each crash is written as one JSON object to its own crash_ file, which is then
 * renamed with a _crash suffix.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SdkLogCache extends LogCache {
    public static final String TAG2;
    public InterceptorHelper.Owner crashReporter;
    /**
     * Line count at which selectLogFile renames the current log to pending and starts another.
     */
    public int maxLines = 100;
    /**
     * The log file currently written, chosen by selectLogFile; it stays null when the log
     * directory is missing.
     */
    public File pendingFile;

    @Nullable
    public java.io.File selectLogFile() {
        File selectedFile = null;
        if (this.dir == null || !this.dir.exists()) {
            Log.w(TAG2, "No log cache dir found.");
        } else {
            File[] arrFileUnCommittedFiles = this.dir.listFiles(new FilenameFilter() {
                public boolean accept(File file, String name) {
                    return !name.endsWith(SdkLogCache.this.fileNameSuffix);
                }
            });
            if (arrFileUnCommittedFiles == null || arrFileUnCommittedFiles.length == 0) {
                String strLogPrefixName = this.fileNamePrefix + System.currentTimeMillis() + UUID.randomUUID().toString();
                selectedFile = getOrCreateFile(this.dir, strLogPrefixName, false);
            } else {
                // Descending name order puts the most recent log_ file first, since its
                // millisecond stamp follows the shared prefix.
                Arrays.sort(arrFileUnCommittedFiles, new ReverseNameComparator(this));
                selectedFile = arrFileUnCommittedFiles[0];
                int numberOfLines = countLines(selectedFile);
                // With maxLines 100, a 100-line file is renamed to its name plus _pending and the
                // recursive call, no longer seeing it, picks or creates another file; if the
                // rename fails the full file is kept. A count of -1 from a read error never
                // rotates.
                if (numberOfLines > 0 && numberOfLines >= this.maxLines) {
                    File nextFile = null;
                    try {
                        if (moveToDir(selectedFile, selectedFile.getName() + this.fileNameSuffix)) {
                            nextFile = selectLogFile();
                        }
                    } catch (Exception e) { //Swallow exception.
                    }
                    if (nextFile != null) {
                        selectedFile = nextFile;
                    }
                }
            }
        }
        return selectedFile;
    }

    public SdkLogCache(@Nullable File baseDir) {
        super(baseDir, "sdk_logs", "log_", "_pending");
        if (this.dir != null) {
            this.pendingFile = selectLogFile();
        }
    }

    public void writeCrashLog(@NonNull String rawLog, @NonNull String logLevel, @NonNull String context, @Nullable String eventId, @Nullable String sdkAgent, @Nullable String bundleId, @Nullable String customData, @Nullable String exception, @Nullable String threadId) {
        if (this.dir == null) {
            Log.w(TAG2, "No log cache dir found.");
            return;
        }
        String timezoneID = TimeZone.getDefault().getID();
        long currentTimestamp = System.currentTimeMillis();
        // Formats the same instant as currentTimestamp in the default locale and time zone, to the
        // millisecond.
        String stringDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(currentTimestamp));
        String crashFileName = "crash_" + System.currentTimeMillis();
        final File file = getOrCreateFile(this.dir, crashFileName, false);
        if (file != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("raw_log", rawLog);
            JsonObject metadata = new JsonObject();
            jsonObject.add("metadata", metadata);
            if (logLevel != null) {
                metadata.addProperty("log_level", logLevel);
            }
            if (context != null) {
                metadata.addProperty("context", context);
            }
            // event_id is always present, as JSON null when eventId is null, while the other
            // metadata fields are left out when null.
            metadata.addProperty("event_id", eventId);
            if (sdkAgent != null) {
                metadata.addProperty("sdk_user_agent", sdkAgent);
            }
            if (bundleId != null) {
                metadata.addProperty("bundle_id", bundleId);
            }
            if (timezoneID != null) {
                metadata.addProperty("time_zone", timezoneID);
            }
            if (stringDate != null) {
                metadata.addProperty("device_timestamp", stringDate);
            }
            if (customData != null) {
                metadata.addProperty("custom_data", customData);
            }
            if (exception != null) {
                metadata.addProperty("exception_class", exception);
            }
            if (threadId != null) {
                metadata.addProperty("thread_id", threadId);
            }
            // On success the crash file is renamed to its name plus _crash in the same directory;
            // on failure it keeps its name and only an error is logged.
            appendToFile(file, jsonObject.toString(), new LogCache.WriteListener() {
                public void onWritten(File writtenFile, int numberOfLines) {
                    SdkLogCache.this.moveToDir(file, file.getName() + "_crash");
                }

                public void onWriteFailed() {
                    Log.e(SdkLogCache.TAG2, "Failed to write crash log.");
                }
            });
        }
    }

    static {
        String singleString = "f";
        TAG2 = singleString;
    }


}
