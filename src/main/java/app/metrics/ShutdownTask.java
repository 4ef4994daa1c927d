/*
 * Shutdown routine that requests a final flush, then waits until MetricsManager reports no active
 * tasks. It then stops and clears MetricsManager's scheduler and shared state, as well as
 * MetricsSender's connection manager and executor, in that order.
 */
package app.metrics;

import app.transport.MetricsSender;

public class ShutdownTask implements Runnable {
    public ShutdownTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean firstPass = true;
        MetricsManager.log.logWarning("Going to shutdown....");
        MetricsManager.log.logWarning("Flush all before shutdown....");
        MetricsManager.scheduleFlush(true);
        try {
            // Wait at least once, then until no tasks are active
            while (true) {
                // Breaks only when activeTasks is not positive and the first pass is over, so the
                // loop always sleeps at least once for 200 ms.
                if (((MetricsManager.activeTasks > 0) | firstPass) ^ true) {
                    break;
                }
                firstPass = false;
                Thread.sleep(200L);
            }
        } catch (Exception e) {
            // An interrupt or other error ends the wait early, but the cleanup below still runs.
            MetricsManager.log.logException("Error: Sleep to shutdown", e);
        }
        if (MetricsManager.scheduler != null) {
            MetricsManager.scheduler.shutdown();
            MetricsManager.scheduler = null;
        }
        if (MetricsManager.instance != null) {
            MetricsManager.instance = null;
            MetricsManager.buffer = null;
            MetricsManager.client = null;
        }
        if (MetricsSender.connectionManager != null) {
            MetricsSender.connectionManager.shutdown();
            MetricsSender.connectionManager = null;
            // The HTTP client is dropped together with its connection manager.
            MetricsSender.httpClient = null;
        }
        if (MetricsSender.executor != null) {
            MetricsSender.executor.shutdown();
        }
    }
}
