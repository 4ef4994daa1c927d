/*
 * Declares the Retrofit endpoints for the subscription backend: each is a suspending POST that
 * sends the token and app id as query parameters and returns the raw Retrofit Response wrapping a
 * BaseResponse of UserSubscription, which safeApiCall then unwraps.
 */
package app.api2

import app.billing.model.BaseResponse
import app.billing.model.RegisterSubsRequest
import app.billing.model.UserSubscription
import app.login.model.LoginPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * This path string is also matched by ApiHeaderInterceptor to tag the call for timing, so
     * renaming it changes what gets logged.
     */
    @POST("getsubcription")
    suspend fun getSubscription(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: LoginPayload
    ): Response<BaseResponse<UserSubscription>>

    @POST("signin")
    suspend fun signIn(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body body: LoginPayload
    ): Response<BaseResponse<UserSubscription>>

    @POST("purchase")
    suspend fun registerSubscription(
        @Query("token") token: String,
        @Query("appid") appid: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ) : Response<BaseResponse<UserSubscription>>

    /**
     * No timing tag matches this path in the interceptor.
     */
    @POST("cancelsubcription")
    suspend fun cancelSubscription(
        @Query("token") token: String,
        @Query("appid") appId: String,
        @Body registerSubsRequest: RegisterSubsRequest
    ) : Response<BaseResponse<UserSubscription>>

}
