/*
 * Fetches a user's subscription state by packing the identifiers into a LoginPayload and posting
 * them to the getsubcription endpoint.
 */
package app.api2

import app.billing.model.BaseResponse
import app.billing.model.UserSubscription
import app.login.model.LoginPayload
import retrofit2.Response

suspend fun fetchUserPurchases(
    apiClient: ApiClient,
    apiToken: String,
    appId: String,
    deviceId: String,
    packageName: String,
    environment: String
): Response<BaseResponse<UserSubscription>> {
    // LoginPayload is built positionally, so the argument order here decides which field each
    // value lands in.
    val requestBody = LoginPayload(appId, deviceId, packageName, environment)
    return apiClient.apiService.getSubscription(apiToken, appId, requestBody)
}
