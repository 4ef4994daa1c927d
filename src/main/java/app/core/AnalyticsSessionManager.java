package app.core;

import android.util.Log;

import androidx.annotation.VisibleForTesting;

import app.analytics.EventType;
import app.events.EventKeys;
import app.model.AnalyticsEvent;
import app.network.ApiRequest;
import app.network.ApiResponse;
import app.persistence.DatabaseHelper.AnalyticsException;
import app.persistence.JobScheduler;
import app.utility.AnalyticsSender;
import app.utility.LifecycleTracker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SessionAnalytics manage analytics specific to the current app session.
 */
public class AnalyticsSessionManager {

    public static final String TAG = "k1";

    public static long lastUpdateTime;

    /**
     * Singleton instance
     */
    public static AnalyticsSessionManager instance;

    /**
     * The current running state of the Session Analytics
     * False by default.
     */
    public boolean ready = false;
    /**
     * Events which are stored before the Session Analytics is ready for accepting
     * Events
     */
    public final List<AnalyticsEvent> pendingEvents = Collections.synchronizedList(new
            ArrayList<AnalyticsEvent>());
    /**
     * Initialization event depth/count
     */
    public int initDepth;
    /**
     * List of event ids for Adload events
     */
    public final List<String> adEventIds = new ArrayList<>();
    /**
     * List of cached Adload events
     */
    public final Map<String, AnalyticsEvent> cachedAds = new HashMap<>();
    /**
     * Storage for storing data.
     */
    public JobScheduler storage;
    public int maxRetries = 40;
    public ExecutorService executor;
    public VungleApiClient apiClient;

    public AtomicInteger sendCount = new AtomicInteger();
    public AnalyticsSender analyticsSender;
    public SessionListener listener;
    public long timeoutSeconds;

    /**
     * Reports foreground/background events and resets the ordinal view count after a session timeout
     */
    @VisibleForTesting
    public LifecycleTracker.LifecycleListener lifecycleListener =
            new LifecycleTracker.LifecycleListener() {
                public long backgroundTime;

                @Override
                public void onStarted() {
                    // A zero background time means the app has not been stopped yet, so the first
                    // start sends no foreground event.
                    if (backgroundTime <= 0) {
                        return;
                    }
                    Objects.requireNonNull(analyticsSender);
                    long backgroundDuration = System.currentTimeMillis() - backgroundTime;
                    // A negative timeout turns the reset off; with a timeout of 30 seconds, a
                    // background of 30000 ms or more resets the count.
                    if (timeoutSeconds > -1 && backgroundDuration > 0 &&
                            backgroundDuration >= (timeoutSeconds * 1000)) {
                        // The count is reset only while a listener is set.
                        if (listener != null) {
                            // Set the current RTB ordinal view count to 0 if the session timeout value is defined and the backgroundDuration reached it
                            Vungle._instance.hbpOrdinalViewCount.set(0);
                        }
                    }

                    JsonObject json = new JsonObject();
                    json.addProperty("event", EventType.APP_FOREGROUND.toString());
                    enqueue(new AnalyticsEvent(EventType.APP_FOREGROUND, json, null));
                }

                @Override
                public void onStopped() {
                    JsonObject json = new JsonObject();
                    json.addProperty("event", EventType.APP_BACKGROUND.toString());
                    enqueue(new AnalyticsEvent(EventType.APP_BACKGROUND, json, null));
                    Objects.requireNonNull(analyticsSender);
                    backgroundTime = System.currentTimeMillis();
                }
            };

    public interface SessionListener {

    }

    /**
     * Attempt to send the session analytics batch
     *
     * @param events the events batch to send
     */
    public static void sendEvents(AnalyticsSessionManager _this, List<AnalyticsEvent> events)
            throws AnalyticsException {
        synchronized (_this) {
            // Batches are dropped while the manager is not ready; an empty batch makes no request.
            if (!_this.ready || events.isEmpty()) {
                return;
            }

            JsonArray jsonArray = new JsonArray();

            for (AnalyticsEvent event : events) {
                // Iterate through all event and add the JSON objects into the Array.
                JsonElement jsonElement = JsonParser.parseString(event.toJsonString());
                // Events whose JSON does not parse to an object are left out of the request, yet
                // they are still deleted or retried below with the rest.
                if (jsonElement instanceof JsonObject) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    jsonArray.add(jsonObject);
                }
            }

            try {
                // Send the batch; failed events are stored again until they reach maxRetries.
                ApiRequest call = (ApiRequest) _this.apiClient.p(jsonArray);
                ApiResponse response = call.execute();
                for (AnalyticsEvent event : events) {
                    // One response decides the whole batch; an event already at maxRetries is
                    // deleted instead of counted up again.
                    if (response.isSuccessful() || event.retryCount >= _this.maxRetries) {
                        _this.storage.delete(event);
                    } else {
                        event.retryCount++;
                        _this.storage.execute(new JobScheduler.ReportFailureAction(_this.storage,
                                event));
                    }
                }

            } catch (IOException e) {
                // On an IOException no event is deleted or retried, so the batch stays stored as
                // it was.
                Log.e(TAG, "Sending session analytics failed " + e.getLocalizedMessage());
            }

            // The counter is reset after every attempt, whether it failed or not.
            _this.sendCount.set(0);
        }
    }

    /**
     * Check to see if an event should be filtered or added to the accepted event list.
     *
     * @param event event to be processed
     * @return true: no further processing, false: continue processing the event
     */
    public synchronized boolean filterEvent(AnalyticsEvent event) {
        // Nested init events raise the depth; an INIT_END with no open init is filtered out.
        if (EventType.INIT == event.type) {
            initDepth++;
            return false;
        } else if (EventType.INIT_END == event.type) {
            if (initDepth > 0) {
                initDepth--;
                return false;
            }
            return true;
        } else if (EventType.LOAD_AD == event.type) {
            adEventIds.add(event.getAttribute(1));
            return false;
        } else if (EventType.LOAD_AD_END == event.type) {
            // A LOAD_AD_END is kept only when a LOAD_AD with the same id is still open, and it
            // closes that one id.
            if (adEventIds.contains(event.getAttribute(1))) {
                adEventIds.remove(event.getAttribute(1));
                return false;
            }
            return true;
        } else if (EventType.ADS_CACHED == event.type) {
            if (event.getAttribute(6) == null) {
                cachedAds.put(event.getAttribute(8), event);
                return true; // held back until the matching ads_cached event arrives
            } else {
                // The start event's status moves onto the end event, and attribute 8 is removed,
                // so the merged event goes out in place of the pair.
                AnalyticsEvent start = cachedAds.get(event.getAttribute(8));
                if (start != null) {
                    cachedAds.remove(event.getAttribute(8));
                    event.data.remove(EventKeys.keyOf(8));
                    String status = start.getAttribute(4);
                    event.data.addProperty(EventKeys.keyOf(4), status);
                    return false;
                } else {
                    // An end event with no start is dropped, unless attribute 6 is something other
                    // than "none".
                    return !event.getAttribute(6).equals("none");
                }
            }
        }

        return false;
    }

    /**
     * queue events to be stored locally.
     *
     * @param event event to store
     */
    public synchronized void enqueue(AnalyticsEvent event) {
        if (event == null) {
            return;
        }

        // Events that arrive before the manager is ready wait in pendingEvents without being
        // filtered.
        if (!ready) {
            pendingEvents.add(event);
            return;
        }

        if (!filterEvent(event)) {
            synchronized (this) {

                // With no executor, accepted events are dropped.
                if (executor != null) {
                    executor.submit(new EventSendTask(this, event));
                }
            }
        }
    }

    /**
     * Get an instance of the SessionAnalytics
     *
     * @return the singleton instance of SessionAnalytics
     */
    public static AnalyticsSessionManager getInstance() {
        // The check is not synchronized, so two threads calling at once can each create an
        // instance.
        if(instance == null){
            instance = new AnalyticsSessionManager();
        }
        return instance;
    }

}
