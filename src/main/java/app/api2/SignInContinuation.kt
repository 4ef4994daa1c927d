/*
 * Signs a user in by building a LoginPayload and posting it to the signin endpoint, with
 * appPackage doubling as the appid query parameter.
 */
package app.api2

import app.billing.model.BaseResponse
import app.billing.model.UserSubscription
import app.login.model.LoginPayload
import retrofit2.Response

suspend fun signIn(
    apiClient: ApiClient,
    apiToken: String,
    appPackage: String,
    subscriptionId: String,
    userId: String,
    address: String
): Response<BaseResponse<UserSubscription>> {
    // Fields are filled by position, so subscriptionId, userId and address must stay in the order
    // LoginPayload expects.
    val requestBody = LoginPayload(appPackage, subscriptionId, userId, address)
    return apiClient.apiService.signIn(apiToken, appPackage, requestBody)
}
