package app.metrics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Flushes the metrics of one registry into preferences, where the totals are kept under
 * "tag set|metric name" keys, on a single background thread.
 */
public class MetricsManager {
    public static final MonitoringLogger log = new MonitoringLogger("MetricsManager");
    public static MetricsManager instance;
    public static SharedPreferences buffer;
    public static MetricsRegistry client;
    public static ScheduledExecutorService scheduler;
    // Flushes submitted and not yet finished; ShutdownTask waits for this to reach 0.
    public static volatile int activeTasks;

    private MetricsManager() {
    }

    /**
     * A second call replaces the instance, buffer and registry but keeps the existing scheduler.
     */
    public static synchronized void start(Context context, MetricsRegistry registry) {
        instance = new MetricsManager();
        buffer = context.getApplicationContext().getSharedPreferences("tp_monitoring", Context.MODE_PRIVATE);
        client = registry;
        if (scheduler == null) {
            // One thread, so queued flushes run one at a time in the order submitted.
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
    }

    /**
     * Moves what the registry has counted since the last flush into preferences, on the scheduler
     * when async is set, else at once. Before start() or after shutdown nothing is flushed.
     */
    public static void scheduleFlush(boolean async) {
        MetricsManager manager = instance;
        if (manager == null) {
            return;
        }
        ScheduledExecutorService executor = scheduler;
        // Without a scheduler the flush runs synchronously on the caller's thread.
        if (!async || executor == null) {
            manager.flush();
            return;
        }
        synchronized (MetricsManager.class) {
            // Counted before execute, so a waiter never sees 0 while a flush is still queued.
            activeTasks++;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    manager.flush();
                } catch (Exception e) {
                    // Caught here, so one failed flush neither reaches the executor nor skips the
                    // decrement below.
                    log.logException("Error: flush", e);
                } finally {
                    synchronized (MetricsManager.class) {
                        activeTasks--;
                    }
                }
            }
        });
    }

    public static void reportError(String message) {
        log.logWarning(message);
    }

    /**
     * Synchronized so a synchronous flush and a queued one never read and write the same keys at
     * once.
     */
    private synchronized void flush() {
        MetricsRegistry registry = client;
        SharedPreferences preferences = buffer;
        if (registry == null || preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, RecorderGroup> group : registry.recorderGroups.entrySet()) {
            for (Map.Entry<String, Metric> metric : group.getValue().recorders.entrySet()) {
                // A snapshot empties the metric, so each value is flushed once.
                String value = metric.getValue().snapshot();
                if (value.isEmpty()) {
                    continue;
                }
                String key = group.getKey() + "|" + metric.getKey();
                // apply() updates the in-memory preferences at once, so the next flush reads this
                // total even before it reaches disk.
                String stored = preferences.getString(key, null);
                editor.putString(key, stored == null ? value : add(stored, value));
            }
        }
        // apply() writes to disk in the background; the calling thread does not wait.
        editor.apply();
    }

    private static String add(String a, String b) {
        try {
            // Whole totals stay whole: "3" + "2" gives "5". If either is not a long, both add as
            // doubles: "5" + "3.0" gives "8.0". A long sum past Long.MAX_VALUE wraps without an
            // error.
            return String.valueOf(Long.parseLong(a) + Long.parseLong(b));
        } catch (NumberFormatException e) {
            return String.valueOf(Double.parseDouble(a) + Double.parseDouble(b));
        }
    }
}
