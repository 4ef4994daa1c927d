/*
 * Shows an app open ad each time the app process comes back to the foreground, and keeps one
 * loaded ad ready in AdManager. start() registers this object for activity and process lifecycle
 * events and begins the first load, so it must run before any ad can appear. The activity
 * callbacks keep a weak reference to the latest started or resumed activity, and turn canShowAd on
 * when MainActivity stops. On process ON_START, ShowAdRunnable is posted and another load is
 * requested. The 4-hour freshness check uses loadTime, which is set when a load succeeds.
 */
package com.hd.video.wallpaper.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.OpenAdCallback
import app.ads.PaidEventTracker
import app.analytics.AnalyticsEvent
import app.analytics.AppUsageEvent
import app.analytics.EventReporter
import app.analytics.EventTracker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.ui.main.MainActivity
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A singleton, so every field below is process-wide state shared by the callbacks, the runnable
 * and the load callback.
 */
object OpenAdManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    const val OPEN_ADS_TAG = "OpenAdsTag"

    /**
     * App open ad loaded by [fetchAd]; it is the one AdManager holds and ShowAdRunnable shows.
     */
    private var appOpenAd: AppOpenAd?
        get() = AdManager.openAd
        set(value) { AdManager.openAd = value }

    // Shows the app open ad held by AdManager, or reports that it could not be shown.
    object ShowAdRunnable : Runnable {
        override fun run() {
            val activity = currentActivity?.get()
            // All three conditions must hold; canShowAd is false until MainActivity has stopped at
            // least once.
            if (AdManager.isAppOpenAdAvailable() && canShowAd && !AdManager.reserved) {
                AdManager.openAd?.fullScreenContentCallback = OpenAdCallback()
                AdManager.openAd!!.onPaidEventListener = PaidEventTracker
                // If no activity is tracked or it was collected, nothing is shown and no failure
                // is logged.
                activity?.let { AdManager.openAd?.show(it) }
            } else {
                // While AdManager.reserved is set, the failure is not tracked.
                if (AdManager.reserved)
                    return
                EventTracker.trackKeyValues(
                    "e1_show_ads",
                    "adType" to "openAd",
                    "showState" to "Fail"
                )
                EventReporter.logEventOnly(AnalyticsEvent.OpenAdFailToShow)
            }
        }
    }

    private class AdLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad
            // The time in epoch milliseconds becomes the start of the 4-hour window used by
            // isAdAvailable.
            loadTime = (Date()).time
            EventReporter.logEventOnly(AnalyticsEvent.OpenAdLoadSuccess)
            EventTracker.trackKeyValues("e1_load_ads", "adType" to "openAd", "state" to "Success")
        }

        /**
         * No retry happens here; the next attempt comes only from a later fetchAd call.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            EventReporter.logEventOnly(AnalyticsEvent.OpenAdLoadFailFinal)
            EventTracker.trackKeyValues(
                "e1_load_ads",
                "adType" to "openAd",
                "state" to "Fail",
                "errorcode" to "${loadAdError.code}"
            )
        }
    }

    private fun fetchAd() {
        // A held ad older than 4 hours does not stop the load, and the new ad replaces it in
        // onAdLoaded.
        if (isAdAvailable()) {
            return
        }

        val loadCallback = AdLoadCallback()
        val request = AdManager.buildAdRequest()
        AppOpenAd.load(
            App.instance,
            AdManager.appOpenAdUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

    /**
     * Example: an ad loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
     * 14,400,000, so the result is true. With loadTime still 0 the difference is huge, so the
     * result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000.toLong()
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null &&
                wasLoadTimeLessThanNHoursAgo(4)
    }

    private var currentActivity: WeakReference<Activity?>? = null
    private var loadTime = 0L
    private var canShowAd = false
    private var isShowingAd = false
    private var isTurnOn = true
    /**
     * Set from outside; when true, the next ON_START skips the ad and clears the flag.
     */
    private var isNewInstanceActivity = false

    fun isNewInstanceActivity(value: Boolean) {
        isNewInstanceActivity = value
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity)
            canShowAd = false
        // Cleared when any activity is destroyed, not only the tracked one, until another activity
        // starts or resumes.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity)
            // Stopping MainActivity is what allows the next foreground return to show an ad.
            canShowAd = true
    }

    fun start() {
        App.instance.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fetchAd()
    }

    fun switchOnOff(turnOn: Boolean) {
        isTurnOn = turnOn
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // If ads are off, disabled, or a new instance was flagged, only the flag is reset.
        if (isTurnOn && !AdManager.isAdsDisabled && !isNewInstanceActivity) {
            // The day key has eight digits for year, month and day, so equal strings mean the same
            // calendar day.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val calendar: Calendar = Calendar.getInstance()
            val currentDay: String = sdf.format(calendar.time)
            if (currentDay == App.instance.localStorage.getLastDayOpenApp()) {
                EventReporter.trackEvent(AppUsageEvent.ReOpenAppInADay)
            }
            App.instance.localStorage.setLastDayOpenApp(currentDay)
            // The runnable runs on the main thread 500 ms later and reads currentActivity and
            // canShowAd at that time.
            Handler(Looper.getMainLooper()).postDelayed(ShowAdRunnable, 500)
            // Loads the next ad when none is held, e.g. after one was shown.
            fetchAd()
        } else
            isNewInstanceActivity = false
    }
}
