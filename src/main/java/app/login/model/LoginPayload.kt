package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the subscription server's signin and getsubcription calls.
 */
data class LoginPayload(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("mobileId")
    val mobileId: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("email")
    val email: String,
)
