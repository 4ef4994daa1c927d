/*
 * Stages of a full-screen ad, carried by AdModelBus events.
 */
package app.ads

enum class AdStatus {
    OPENED,
    CLOSED,
    EARNED_REWARD
}
