package app.ads

/**
 * The full-screen ads whose events go out on the bus.
 */
enum class AdType {
    /**
     * OpenAdCallback publishes this type.
     */
    OPEN,
    /**
     * AdManager.showRewardedAd publishes this type.
     */
    REWARD
}
