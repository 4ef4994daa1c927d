/*
 * Retrofit service whose methods each take the complete request URL through @Url, so the caller
 * chooses every endpoint and no path is fixed here. Most calls return RxJava Single or Observable
 * streams, while getRawString returns a plain Retrofit Call and fetchStringSuspend is a coroutine
 * suspend call. The caller's Retrofit converters decide how bodies become the model types or
 * String.
 */
package app.api

import com.hd.video.wallpaper.data.api.ResponseModel
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.data.model.Feedback
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.data.model.MoreAppModel
import com.hd.video.wallpaper.data.model.OriginStorage
import com.hd.video.wallpaper.data.model.ServerInfoModel
import com.hd.video.wallpaper.data.model.WallpaperModel

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getWallpapers(@Url url: String): Single<ResponseModel<WallpaperModel>>

    @GET
    fun getCategories(@Url url: String): Single<ResponseModel<CategoryModel>>

    @MethodAnnotation
    @GET
    fun getHashTags(@Url url: String): Single<ResponseModel<HashTags>>

    /**
     * The expiry value is added to the given URL as the res_expired query parameter, after any
     * query the URL already has.
     */
    @MethodAnnotation
    @GET
    fun getExpiringWallpapers(@Url url: String,
                              @Query("res_expired")
                              expired: Long): Single<ResponseModel<WallpaperModel>>

    @GET
    fun getServerInfo(@Url url: String): Single<ServerInfoModel>

    @GET
    fun getRawString(@Url url: String): Call<String>

    @GET
    fun getMoreApps(@Url url: String): Single<ResponseModel<MoreAppModel>>

    @GET
    fun getString(@Url url: String): Single<String>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>

    @GET
    fun getOriginStorage(@Url url: String): Observable<OriginStorage>

    /**
     * The declared result is nullable, so callers must handle a null string.
     */
    @GET
    suspend fun fetchStringSuspend(@Url url: String): String?

    @POST
    fun sendFeedback(@Url url: String, @Body feedback: Feedback): Single<ResponseBody>
}
