/*
 * Sends a cancellation through ApiService, reusing the request's own appId as the appid query
 * parameter so the two always agree.
 */
package app.api2

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.UserSubscription
import retrofit2.Response

suspend fun cancelSubscription(
    apiClient: ApiClient,
    apiToken: String,
    registerSubsRequest: RegisterSubsRequest
): Response<BaseResponse<UserSubscription>> {
    return apiClient.apiService
        .cancelSubscription(apiToken, registerSubsRequest.appId, registerSubsRequest)
}
