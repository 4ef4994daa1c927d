package app.ads

import app.cache.EventHub
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Events of the app open ad: while it shows, the screens subscribed to the SHOW_OR_HIDE_ADS*
 * names hide their banner and native ads; once it is gone the ad is dropped and they show them
 * again.
 */
class OpenAdCallback : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        // The flag is set from the moment the ad shows.
        AdManager.reserved = true
        EventHub.instance.publish(AdModelBus("OpenAdsTag", AdType.OPEN, AdStatus.OPENED), 0)
    }

    override fun onAdDismissedFullScreenContent() {
        // Dropped, so isAppOpenAdAvailable is false until another app open ad is loaded.
        AdManager.openAd = null
        AdManager.reserved = false
        EventHub.instance.publish(AdModelBus("OpenAdsTag", AdType.OPEN, AdStatus.CLOSED), 0)
    }

    /**
     * No event here, since OPENED was never published for an ad that failed to show.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.openAd = null
        AdManager.reserved = false
    }
}
