/*
 * Builds one Retrofit service per process for the server's iap/ path, with every request going
 * through ApiHeaderInterceptor and JSON handled by Gson. Each call hands a request to safeApiCall
 * together with SubscriptionEntity::fromUserSubscription, which turns the server's subscription
 * into the entity the caller gets.
 */
package app.api2

import android.app.Application
import app.billing.model.ApiResult
import app.billing.model.RegisterSubsRequest
import app.billing.model.SubscriptionEntity
import app.network.endpoint.ApiEndpoints
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The subscription API client, one per process. Every call answers an ApiResult holding the
 * server's subscription as a SubscriptionEntity.
 */
class ApiClient private constructor(app: Application) {

    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(ApiEndpoints.serverUrl + "iap/")
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(app.packageName, app)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * signIn takes packageName before email, the reverse of this method's order.
     */
    suspend fun login(token: String, appId: String, deviceId: String, email: String, packageName: String): ApiResult<SubscriptionEntity> =
        safeApiCall({ signIn(this, token, appId, deviceId, packageName, email) }, SubscriptionEntity::fromUserSubscription)

    suspend fun registerSubscription(token: String, request: RegisterSubsRequest): ApiResult<SubscriptionEntity> =
        safeApiCall({ registerSubscription(this, token, request) }, SubscriptionEntity::fromUserSubscription)

    /**
     * A null email is sent as an empty string.
     */
    suspend fun fetchPurchases(authToken: String, appId: String, deviceId: String, email: String?, subEmail: String): ApiResult<SubscriptionEntity> =
        safeApiCall({ fetchUserPurchases(this, authToken, appId, deviceId, subEmail, email ?: "") }, SubscriptionEntity::fromUserSubscription)

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        // The volatile field lets the unlocked read see a fully built client. The second check
        // inside the lock stops two threads from each building one. The Application passed on
        // later calls is ignored.
        @JvmStatic
        fun getInstance(app: Application): ApiClient =
            instance ?: synchronized(this) { instance ?: ApiClient(app).also { instance = it } }
    }
}

/**
 * Cancels with the same token and request shape as registerSubscription and maps the answer the
 * same way.
 */
suspend fun ApiClient.cancelSubscriptionRequest(token: String, request: RegisterSubsRequest): ApiResult<SubscriptionEntity> =
    safeApiCall({ cancelSubscription(this, token, request) }, SubscriptionEntity::fromUserSubscription)
