package app.ads

/**
 * Bus event of a full-screen ad. [tag] names who asked for the ad: "OpenAdsTag" for the app open
 * ad, the tag passed to showRewardedAd for a rewarded one.
 */
data class AdModelBus(val tag: String, val type: AdType, val status: AdStatus)
