/*
 * Registers a purchase with the backend, taking the appid query parameter from the request body's
 * appId so both carry the same value.
 */
package app.api2

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.UserSubscription
import retrofit2.Response

suspend fun registerSubscription(
    apiClient: ApiClient,
    apiToken: String,
    registerSubsRequest: RegisterSubsRequest
) : Response<BaseResponse<UserSubscription>> {
    return apiClient.apiService
        .registerSubscription(apiToken, registerSubsRequest.appId, registerSubsRequest)
}
