package app.api;

import com.hd.video.wallpaper.BuildConfig;

import app.metrics.common.MetricsHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Request helpers of CacheInterceptor: the user agent, responses rebuilt from a body string and
 * the plain network fetch it falls back to.
 */
public final class InterceptorHelper {

    /**
     * One shared instance, so the plain client and its connection pool exist only once.
     */
    public static final InterceptorHelper instance = new InterceptorHelper();

    /**
     * Computed once at class load. sanitize is applied to the whole string, including the Android
     * release.
     */
    public static final String userAgent = MetricsHelper.sanitize(BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME
            + " (Android " + android.os.Build.VERSION.RELEASE + ")");

    /**
     * Every rebuilt body is typed as JSON, whatever the request asked for.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** A client without CacheInterceptor, with the same timeouts as the app's own. */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .build();

    private InterceptorHelper() {}

    /** A 200 response to the request whose body is the given string (empty when null). */
    public static Response cachedResponse(InterceptorHelper helper, String body, Request request) {
        // No network is involved. The response carries the request so the chain can match it, and
        // code 200 makes it look like a normal reply.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(JSON, body != null ? body : ""))
                .build();
    }

    public static Response proceedRequest(InterceptorHelper helper, Interceptor.Chain chain, Request request) throws IOException {
        // Passes the request on to the interceptors after the caller and then to the network.
        return chain.proceed(request);
    }

    /**
     * Sends the request straight to the network. A failed call gives a 504 response carrying the
     * failure's message, which the caller sees as an http error.
     */
    public Response fetchWithoutCache(Request request) {
        try {
            // execute blocks the calling thread until a response arrives or a 30-second timeout
            // passes.
            return client.newCall(request).execute();
        } catch (IOException e) {
            // Only an IOException becomes a 504, and other exceptions reach the caller. A null
            // message is sent as the text "null".
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(504)
                    .message(String.valueOf(e.getMessage()))
                    .body(ResponseBody.create(JSON, ""))
                    .build();
        }
    }
}
