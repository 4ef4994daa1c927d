package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * A subscription as the subscription server reports it; paymentState 2 is a free trial.
 */
data class UserSubscription(
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("purchaseToken")
    val purchaseToken: String = "",
    @SerializedName("isEntitlementActive")
    val isEntitlementActive: Boolean = false,
    @SerializedName("willRenew")
    val willRenew: Boolean? = null,
    @SerializedName("activeUntilMillisec")
    val activeUntilMillisec: Long? = null,
    @SerializedName("paymentState")
    val paymentState: Int? = null,
    @SerializedName("autoResumeTimeMillis")
    val autoResumeTimeMillis: Long? = null,
    @SerializedName("cancelReason")
    val cancelReason: String? = null,
)
