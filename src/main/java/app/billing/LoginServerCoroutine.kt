/*
 * Takes an app token if the application provides one, plus the last signed-in Google account, and
 * sends the account email with app, device and package ids to the backend login call on the IO
 * dispatcher. On success the account is stored and subscriptions are updated from the response
 * data. On error the status code decides what happens: some codes republish the account and clear
 * the subscription, 523 clears the account and may post an email-sent state, and any other code
 * posts a failure.
 */
package app.billing

import app.api2.ApiClient
import app.config.DeviceNames
import app.config.TokenProvider
import app.billing.model.ResultStatus
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Logs the last signed-in Google account into the backend and reports the outcome.
 */
class LoginServerCoroutine(
        private val billingManager: BillingManager
) {

    suspend fun loginServer() {
        val app = billingManager.app
        // An application that does not implement TokenProvider gets an empty token, and login is
        // still attempted.
        val token = if (app is TokenProvider) app.getCurrentToken() else ""
        // With no signed-in account the method returns before posting anything.
        val account = GoogleSignIn.getLastSignedInAccount(billingManager.app) ?: return
        // This is posted before the email check, so observers get the account even when a null
        // email makes the method return.
        billingManager.account.postValue(GoogleSignIn.getLastSignedInAccount(billingManager.app))
        val email = account.email ?: return

        val result = withContext(Dispatchers.IO) {
            val apiClient = ApiClient.getInstance(billingManager.app)
            val id = billingManager.appId
            val deviceId = DeviceNames.getAndroidId(billingManager.app)
            val packageId = billingManager.app.packageName
            val result = apiClient.login(
                    token,
                    id,
                    deviceId,
                    email,
                    packageId
            )

            result
        }

        // A status other than SUCCESS or ERROR matches neither branch, so nothing is posted.
        if (result.status == ResultStatus.SUCCESS) {
            billingManager.setAccount(account)
            // A successful result must carry data, because the non-null assertion throws if it is
            // null.
            billingManager.updateSubscriptionsFromNetwork(result.data!!)
        } else if (result.status == ResultStatus.ERROR) {
            Timber.e("Login failed code ${result.code} ${result.message}")

            when (result.code) {
                517,
                512,
                516,
                514 -> {
                    billingManager.account.postValue(GoogleSignIn.getLastSignedInAccount(billingManager.app))
                    billingManager.clearUserSubscription()
                }
                523 -> {
                    billingManager.setAccount(null)

                    val dataError = result.dataError
                    // Only a JSON object that has an "email" key leads to EmailSent. Otherwise
                    // code 523 leaves the account cleared and posts no auth state.
                    if (dataError is JsonObject) {
                        if (dataError.has("email")) {
                            val emailElement = dataError.get("email")
                            val emailSent = emailElement.asString
                            billingManager.pendingAccountRequest = emailSent

                            Timber.e("Error email ${emailSent}")
                            billingManager.authState.postValue(
                                    AuthState.EmailSent(
                                            emailSent
                                    )
                            )
                        }
                    }
                }
                else -> {
                    billingManager.authState.postValue(AuthState.Failure(Throwable(result.message)))
                }
            }
        }
    }
}
