/*
 * Fetches the user's purchases from the backend and maps the response onto the manager's
 * observable state. It takes an auth token from the app when the app is a TokenProvider, along
 * with the last signed-in Google account's email. It calls repository.fetchPurchases on the IO
 * dispatcher. On success the entity goes to updateSubscriptionsFromNetwork. On error, the code
 * decides how loading, authState and the stored account are reset. checkBillingReady runs
 * afterwards on every path that returns normally.
 */
package app.billing

import app.billing.model.ResultStatus
import app.billing.model.SubscriptionEntity
import app.config.DeviceNames
import app.config.TokenProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserSubscriptionLoader(
    private val manager: BillingManager
) {

    suspend fun loadUserSubscription() {
        // When the app is not a TokenProvider, the request is sent with an empty token.
        val token = if (manager.app is TokenProvider) manager.app.getCurrentToken() else ""
        Timber.d("Load User vip token")
        var pendingEmail: String? = null
        // The email stays null when no Google account is signed in.
        val account = GoogleSignIn.getLastSignedInAccount(manager.app)
        if (account != null) {
            pendingEmail = account.email
        }
        val response = withContext(Dispatchers.IO) {
            manager.repository.fetchPurchases(
                authToken = token,
                appId = manager.appId,
                deviceId = DeviceNames.getAndroidId(manager.app.applicationContext),
                email = pendingEmail,
                subEmail = manager.app.packageName
            )
        }
        Timber.d("Load User vip ${response.code} ; ${response.status}")
        if (response.status == ResultStatus.SUCCESS) {
            val subs = response.data as SubscriptionEntity
            manager.updateSubscriptionsFromNetwork(subs)
        } else if (response.status == ResultStatus.ERROR) {
            // Each handled error code clears the subscription; the codes differ in the loading
            // flag and the auth state. Code 517 only stops loading, and unlisted codes change
            // nothing here.
            if (response.code == 517) {
                manager.loading.postValue(false)
                manager.clearUserSubscription()

            } else if (response.code == 512) {
                manager.clearUserSubscription()
                manager.authState.postValue(AuthState.Idle())
                manager.loading.postValue(true)

            } else if (response.code == 521 || response.code == 513) {
                manager.loading.postValue(false)
                manager.clearUserSubscription()
                manager.authState.postValue(AuthState.Expired())
            } else if (response.code == 523) {
                manager.loading.postValue(true)
                manager.clearUserSubscription()
                manager.setAccount(null)
                if (response.dataError is JsonObject) {
                    val errorJsonObject = response.dataError as JsonObject
                    if (errorJsonObject.has("email")) {
                        val intermediateEmail = errorJsonObject["email"].asString
                        pendingEmail = intermediateEmail
                        manager.pendingAccountRequest = intermediateEmail
                        Timber.d("Error email $pendingEmail")
                        manager.authState.postValue(AuthState.EmailSent(pendingEmail))
                    }
                }
            }
        }
        // This is also reached for statuses that are neither SUCCESS nor ERROR.
        manager.checkBillingReady()
    }
}
