/*
 * Adds gzip and client-identity headers to every outgoing request, records how long subscription,
 * sign-in and purchase calls take, and hands callers a decompressed body when the server answers
 * with gzip. Control runs in one pass: the request is rebuilt and sent, a tag is picked from the
 * URL for timing, and the response is then rewritten or returned unchanged.
 */
package app.api2

import android.app.Application
import app.config.ApiTimingTracker
import app.config.TokenProvider
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource

/**
 * The Application passed in must implement both ApiTimingTracker and TokenProvider, since it is
 * cast to each when a tagged call is timed; otherwise that cast throws ClassCastException.
 */
class ApiHeaderInterceptor(private val packageName: String, private val app: Application): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url().toString()
        val builder = original.newBuilder()
            .addHeader("Accept-Encoding", "gzip")
            .addHeader("User-Agent", "TPcom/3.0 ${packageName.replace(".","_")}")
            .addHeader("Content-Encoding", "gzip")

        val newRequest = builder.build()

        val response = chain.proceed(newRequest)

        // The first matching substring wins; "cancelsubcription" contains none of the three, so
        // cancel calls get an empty tag and are not timed.
        var apiTag = when {
            url.contains("getsubcription") -> "getvipinfo"
            url.contains("signin") -> "login"
            url.contains("purchase") -> "purchase"
            else -> ""
        }

        if(apiTag.isNotEmpty()) {
            // Uses OkHttp's send and receive timestamps, e.g. 1450 - 1200 gives 250 ms.
            val loadTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis()
            (app as ApiTimingTracker).logTimeLoadApi(apiTag, (loadTime).toInt(), (app as TokenProvider)?.getIAPServer())
        }

        // Unpack a gzip body and drop the encoding headers
        val contentEncoding = response.headers()["Content-Encoding"]
        if( "gzip" == contentEncoding) {
            val responseBody = response.body()
            if (responseBody != null) {
                val source: BufferedSource = responseBody.source()
                val gzipSource = GzipSource(source)
                val buffer = Buffer()
                // The whole inflated stream is read into memory before readUtf8 turns it into a
                // string body.
                buffer.writeAll(gzipSource)

                val mediaType = responseBody.contentType()
                val newResponseBody = ResponseBody.create(mediaType, buffer.readUtf8())

                // Content-Length described the compressed bytes, so it is dropped along with the
                // encoding header.
                val strippedHeaders: Headers = response.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build()
                val newResponse = response.newBuilder()
                    .headers(strippedHeaders)
                    .body(newResponseBody)
                    .message(response.message())
                    .build();

                return newResponse
            }
        }
        return response
    }
}
