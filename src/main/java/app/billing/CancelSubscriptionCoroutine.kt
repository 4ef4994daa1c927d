/*
 * Cancels a subscription over the network and reports the outcome on the main thread. cancel
 * gathers the session token, app and device identifiers and the signed-in Google account's email
 * into a RegisterSubsRequest and sends it through the manager's repository. On success it stores
 * the returned SubscriptionEntity via the manager before invoking onSuccess; any other status
 * invokes onFailure.
 */
package app.billing

import app.api2.cancelSubscriptionRequest
import app.billing.model.RegisterSubsRequest
import app.billing.model.ResultStatus
import app.billing.model.SubscriptionEntity
import app.config.DeviceNames
import app.config.TokenProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelSubscriptionCoroutine(
    val manager: BillingManager,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) {

    suspend fun cancel() {
        val app = manager.app
        val token =
            if (app is TokenProvider) (app as TokenProvider).currentToken else ""
        val appId: String = manager.appId
        val androidId = DeviceNames.getAndroidId(app.applicationContext)
        val packageName: String = app.packageName
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(app)
        // email stays null when no Google account is signed in and goes into the request as null.
        val email = account?.email
        val request = RegisterSubsRequest(
            token,
           appId,
            androidId,
            "",
            packageName,
            "",
          email
        )
        // This call suspends, so cancel must run inside a coroutine; both callbacks are posted to
        // Dispatchers.Main, so UI code in them runs on the main thread whatever dispatcher cancel
        // was called from.
        val result = manager
            .repository
            .cancelSubscriptionRequest(token, request)
        if (result.status == ResultStatus.SUCCESS) {
            val entity = result.data!! as SubscriptionEntity
            entity.isEntitlementActive = true
            entity.cancelReason = "3"
            manager.updateSubscriptionsFromNetwork(entity)
            CoroutineScope(Dispatchers.Main).launch { onSuccess() }
        } else {
            CoroutineScope(Dispatchers.Main).launch { onFailure() }
        }
    }

}
