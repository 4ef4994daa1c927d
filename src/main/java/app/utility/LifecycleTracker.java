package app.utility;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.action.ActionCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Attempts to track resumed and stopped states when launching activities
 * <p>
 * disabled by default -> won't track/queue or verify anything
 * during disabled state actions are executed immediately, if possible.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = LifecycleTracker.class.getSimpleName();

    public interface Callback {

        void execute();
    }

    public static class LifecycleListener {


        public void onStarted(){

        }

        public void onResumed(){

        }

        public void onPaused(){

        }

        public void onStopped(){

        }
    }

    /**
     * Single shared tracker; launchIntent and the deferred listeners always go through this
     * instance, so it must be the one registered for activity callbacks.
     */
    public final static LifecycleTracker INSTANCE = new LifecycleTracker();

    /**
     * Must be set before tracking is enabled; the enabled paths and the pause/stop checks post to
     * it without a null check.
     */
    public Handler handler;

    public boolean enabled;

    /**
     * Counts of started and resumed activities; decrements are clamped at zero so an unmatched
     * stop or pause cannot drive them negative.
     */
    public int startedCount;
    public int resumedCount;

    public CopyOnWriteArraySet<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    public ConcurrentHashMap<Callback, LifecycleListener> callbackMap = new ConcurrentHashMap<>();

    /**
     * Both start true so the first activity start and resume are reported as transitions to
     * listeners.
     */
    public boolean paused = true;
    public boolean stopped = true;


    /**
     * Drops the callback and its listener together; a null or unknown callback is ignored.
     */
    public static void removeCallback(LifecycleTracker lifecycleTracker, Callback callback) {
        if (callback != null) {
            LifecycleListener listener = lifecycleTracker.callbackMap.remove(callback);
            if (listener != null) {
                lifecycleTracker.listeners.remove(listener);
            }
        }
    }

    /**
     * Launches either Intent or fallback intent and executes callback
     * either immediately or when resumed depending.
     *
     * @param context        launch context
     * @param intent         intent or null
     * @param fallbackIntent fallback intent or null
     * @param callback       Code to be executed when Resumed
     * @param actionCallback returns information about action execution status
     */
    public static void launchIntent(Context context, @Nullable Intent intent,
                                    Intent fallbackIntent, @Nullable LifecycleTracker.Callback callback,
                                    @Nullable ActionCallback actionCallback) {

        // Held weakly so a launch deferred until the app starts again does not keep the caller's
        // context alive.
        WeakReference<Context> contextRef = new WeakReference<>(context);

        LifecycleTracker tracker = LifecycleTracker.INSTANCE;
        // not tracking or already started -> likely to be resumed
        if (!tracker.enabled || tracker.startedCount > 0) {
            if (LifecycleTracker.tryStartActivity(context, intent, fallbackIntent, actionCallback)) {
                tracker.executeWhenResumed(callback);
            }
        } else {
            // App not started yet: wait for the first start, then launch once and remove this
            // one-shot listener.
            LifecycleListener lifecycleListener = new LifecycleListener() {
                @Override
                public void onStarted() {
                    LifecycleTracker tracker = LifecycleTracker.INSTANCE;

                    tracker.listeners.remove(this);

                    Context context = contextRef.get();
                    if (context != null) {
                        if (LifecycleTracker.tryStartActivity(context, intent, fallbackIntent, actionCallback)) {
                            tracker.executeWhenResumed(callback);
                        }
                    }
                }
            };

            tracker.listeners.add(lifecycleListener);
        }
    }

    public static boolean tryStartActivity(Context context,
                                           @Nullable Intent intent,
                                           Intent fallbackIntent,
                                           ActionCallback actionCallback) {

        // Nothing to launch; no callback runs and actionCallback is not notified.
        if (intent == null && fallbackIntent == null) {
            return false;
        }

        try {
            if (intent != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(fallbackIntent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Cannot find activity to handle the Implicit intent: " + e.getLocalizedMessage());
            // if intent was deep link and fallback was middle page
            if (intent != null && fallbackIntent != null) {
                try {
                    context.startActivity(fallbackIntent);
                } catch (ActivityNotFoundException e1) {
                    // no activity was found for fallback either -> error
                    return false;
                }
                if (actionCallback != null) {
                    // sets it as default if fallback was used
                    actionCallback.onAction(ActionCallback.ActionType.DEFAULT);
                }
                return true;
            } else {
                return false;
            }
        }
        if (actionCallback != null) {
            // Reports DEEP_LINK when the primary intent launched, DEFAULT when only the fallback
            // was given.
            actionCallback.onAction(intent != null ? ActionCallback.ActionType.DEEP_LINK : ActionCallback.ActionType.DEFAULT);
        }
        return true;
    }

    /**
     * Attempts to execute callback when application return to resumed state
     * has 3 seconds to resume before clearing callback
     * <p>
     * if not enabled runs callback immediately
     *
     * @param callback action attached to callback
     */
    public void executeWhenResumed(final LifecycleTracker.Callback callback) {
        if (callback == null) {
            return;
        }
        if (!enabled) {
            // callback immediately if not tracking states
            callback.execute();
            return;
        }

        // Weak so an abandoned callback can be collected; a cleared reference makes later removal
        // a no-op.
        final WeakReference<LifecycleTracker.Callback> callbackRef = new WeakReference<>(callback);

        // Drops the callback if the app does not leave the resumed state in time.
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);
                removeCallback(LifecycleTracker.this, callbackRef.get());
            }
        };

        LifecycleListener resumeListener = new LifecycleListener() {
            boolean wasPaused = false;

            @Override
            public void onStopped() {
                LifecycleTracker.Callback callback = callbackRef.get();
                // Runs only after a pause then stop, and only if the callback was not removed by a
                // timeout in between.
                if (wasPaused && callback != null) {
                    if (callbackMap.containsKey(callback)) {
                        callback.execute();
                    }
                }
                removeCallback(LifecycleTracker.this, callback);// removes listener
                handler.removeCallbacks(timeoutTask);
            }

            @Override
            public void onPaused() {
                wasPaused = true;
                handler.removeCallbacks(timeoutTask);
            }

            @Override
            public void onResumed() {
                // After each resume the app has 1400 ms to pause before the callback is discarded.
                handler.postDelayed(timeoutTask, 1400);
            }
        };

        // The map entry marks the callback as pending; removing it cancels execution.
        callbackMap.put(callback, resumeListener);

        // not tracking or already started -> likely to be resumed
        if (!enabled || startedCount > 0) {
            // Gives the app 3000 ms to reach the resumed state before the callback is discarded.
            handler.postDelayed(timeoutTask, 3000);
            listeners.add(resumeListener);
        } else {

            // Not started yet: the 3000 ms timeout only begins once the app starts, and is skipped
            // if the callback was removed meanwhile.
            LifecycleListener deferredResumed = new LifecycleListener() {
                @Override
                public void onStarted() {
                    LifecycleTracker.INSTANCE.listeners.remove(this);

                    LifecycleListener listener = callbackMap.get(callbackRef.get());

                    if (listener != null) {
                        handler.postDelayed(timeoutTask,
                                3000);// creates a new timeout when resumed

                        listeners.add(listener);// adds listener
                    }
                }
            };

            LifecycleTracker.INSTANCE.listeners.add(deferredResumed);// adds temp/deferred stop listener
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Only the first started activity after a full stop notifies listeners.
        if (startedCount == 1) {
            if (stopped) {
                stopped = false;
                for (LifecycleListener listener : listeners) {
                    listener.onStarted();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
        // Only the first resumed activity notifies; if paused was never reported, the pending
        // check is cancelled so a quick activity switch is not seen as a pause.
        if (resumedCount == 1) {
            if (paused) {
                paused = false;
                for (LifecycleListener listener : listeners) {
                    listener.onResumed();
                }
            } else {
                // cancels pauses if back to resumed within 700ms
                handler.removeCallbacks(checkStateTask);
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        resumedCount = Math.max(0, resumedCount - 1);
        // Pause and stop are reported only after 700 ms, so switching between activities does not
        // count as leaving the app.
        handler.postDelayed(checkStateTask, 700);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        handler.postDelayed(checkStateTask, 700);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }


    /**
     * Reports pause before stop; stop requires pause to have been reported so a brief restart
     * within the delay raises no stop.
     */
    public Runnable checkStateTask = new Runnable() {
        @Override
        public void run() {
            //if no resumed & was NOT paused
            if (resumedCount == 0 && !paused) {
                //mark as paused
                paused = true;
                for (LifecycleListener listener : listeners) {
                    listener.onPaused();
                }
            }

            //stopped check only if paused, so if started again within allotted delay doesn't call stopped
            if (startedCount == 0 && paused && !stopped) {
                stopped = true;
                for (LifecycleListener listener : listeners) {
                    listener.onStopped();
                }
            }
        }
    };
}
