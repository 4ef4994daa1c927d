package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.cache.EventHub
import app.config.RemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

/**
 * Holds the banner, the interstitial, the rewarded ad and the app open ad. A full-screen ad is
 * kept once loaded and loaded again after it has been shown; a failed load leaves none, so the
 * show calls report that nothing was shown.
 */
object AdManager {
    // Google's sample ad units; remote config may replace the interstitial unit.
    private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
    private const val REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
    var interAdUnitId = "ca-app-pub-3940256099942544/1033173712"
    val appOpenAdUnitId = "ca-app-pub-3940256099942544/3419835294"

    /**
     * Returns the object itself, for callers that reach it through an instance.
     */
    val instance: AdManager
        get() = this

    /**
     * Set when the user has removed ads (VIP): then no ad is loaded or shown.
     */
    var shown = false
    /**
     * Same value as shown; start and loadBanner check this one.
     */
    val adsDisabled: Boolean
        get() = shown
    /**
     * Another name for the same flag as adsDisabled.
     */
    val isAdsDisabled: Boolean
        get() = shown

    /**
     * Set while an interstitial, rewarded or app open ad is on screen, so no other full-screen
     * ad is shown over it.
     */
    var reserved = false
    /**
     * OpenAdCallback sets it back to null once the ad is dismissed or fails to show, and
     * isAppOpenAdAvailable then turns false.
     */
    var openAd: AppOpenAd? = null

    /**
     * The application context, so loads outlive any activity. It stays null until start, and until
     * then both load functions return without loading.
     */
    private var context: Context? = null
    /**
     * Weak, so this object does not keep a finished activity alive. Once the activity is
     * collected, the show calls give up.
     */
    private var activity: WeakReference<Activity>? = null
    private var started = false
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var adView: AdView? = null
    /**
     * Time in milliseconds of the last interstitial shown. At 0 the first interstitial passes the
     * interval check.
     */
    private var lastShowInter = 0L

    fun buildAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * True from the moment openAd is set until OpenAdCallback clears it.
     */
    fun isAppOpenAdAvailable(): Boolean = openAd != null

    /**
     * False while a rewarded ad shows and until the next load completes, since showRewardedAd
     * clears it before showing.
     */
    fun isRewardedAdReady(): Boolean = rewardedAd != null

    /**
     * Initializes the ad SDK and loads the interstitial and the rewarded ad, once; later calls
     * only take the new activity.
     */
    fun start(activity: Activity) {
        this.activity = WeakReference(activity)
        // While ads are disabled, started stays false, so a later call with ads enabled still
        // initializes.
        if (started || adsDisabled) return
        started = true
        // The application context rather than the activity, so the loaded ads do not hold the
        // activity.
        context = activity.applicationContext
        MobileAds.initialize(activity.applicationContext)
        loadInterstitial()
        loadRewardedAd()
    }

    fun loadBanner(container: ViewGroup) {
        if (adsDisabled) return
        val banner = AdView(container.context)
        banner.adSize = AdSize.BANNER
        banner.adUnitId = BANNER_AD_UNIT_ID
        // Banner revenue goes to the same tracker as the full-screen ads.
        banner.onPaidEventListener = PaidEventTracker
        // After this the container holds only the new banner.
        container.removeAllViews()
        container.addView(banner)
        // Kept so that pause, resume and cancel reach the current banner.
        adView = banner
        banner.loadAd(buildAdRequest())
    }

    /**
     * Shows the interstitial when one is loaded and the remote interval since the last one has
     * passed; [action] then runs once it closes. Returns false when nothing is shown, and the
     * caller goes on by itself.
     */
    fun showInterstitial(tag: String, action: () -> Unit): Boolean {
        val ad = interstitialAd ?: return false
        // With no live activity nothing is shown, and the loaded ad stays for the next call.
        val host = activity?.get() ?: return false
        val now = System.currentTimeMillis()
        // Example: with waitingShowInter 30000 and the last show at 10000, a call at 35000 is
        // refused (25000 <= 30000) and a call at 40001 goes ahead. A gap exactly equal to the
        // interval is refused.
        if (now - lastShowInter <= RemoteConfig.config.waitingShowInter) return false
        // Both outcomes release reserved, start the next load and run action, so the caller always
        // goes on once the ad is over.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                reserved = false
                loadInterstitial()
                action()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                reserved = false
                loadInterstitial()
                action()
            }
        }
        ad.onPaidEventListener = PaidEventTracker
        // Cleared before showing, so the same ad is never shown twice. Further calls return false
        // until the next load completes.
        interstitialAd = null
        reserved = true
        // The interval counts from the show attempt, even when showing then fails.
        lastShowInter = now
        ad.show(host)
        return true
    }

    /**
     * Shows the rewarded ad; the bus gets AdModelBus([tag], REWARD, EARNED_REWARD) when the
     * reward is earned and AdModelBus([tag], REWARD, CLOSED) when the ad goes away.
     */
    fun showRewardedAd(tag: String) {
        // With no ad or no live activity, nothing is shown and no event is published.
        val ad = rewardedAd ?: return
        val host = activity?.get() ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                reserved = false
                loadRewardedAd()
                EventHub.instance.publish(AdModelBus(tag, AdType.REWARD, AdStatus.CLOSED), 0)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                reserved = false
                loadRewardedAd()
                EventHub.instance.publish(AdModelBus(tag, AdType.REWARD, AdStatus.CLOSED), 0)
            }
        }
        ad.onPaidEventListener = PaidEventTracker
        rewardedAd = null
        reserved = true
        // A rewarded ad dismissed without the reward being earned publishes only CLOSED.
        ad.show(host) {
            EventHub.instance.publish(AdModelBus(tag, AdType.REWARD, AdStatus.EARNED_REWARD), 0)
        }
    }

    fun pause() {
        adView?.pause()
    }

    fun resume(activity: Activity) {
        this.activity = WeakReference(activity)
        adView?.resume()
    }

    /**
     * Drops the banner and the activity; the loaded full-screen ads are kept for the next one.
     */
    fun cancel() {
        // Once destroyed and dropped, pause and resume do nothing until loadBanner runs again.
        adView?.destroy()
        adView = null
        // Without an activity the show calls do nothing until resume or start sets one.
        activity = null
    }

    private fun loadInterstitial() {
        // Before start there is no context, so nothing loads and the ad stays null.
        val appContext = context ?: return
        InterstitialAd.load(appContext, interAdUnitId, buildAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // No retry follows here, since loadInterstitial runs only from start and after a
                // shown ad.
                interstitialAd = null
            }
        })
    }

    private fun loadRewardedAd() {
        val appContext = context ?: return
        RewardedAd.load(appContext, REWARDED_AD_UNIT_ID, buildAdRequest(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                rewardedAd = null
            }
        })
    }
}
