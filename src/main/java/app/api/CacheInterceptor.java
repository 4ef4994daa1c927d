/*
 * Adds common headers to each outgoing call and, for Retrofit service methods marked with
 * MethodAnnotation, serves or stores responses in an encrypted local cache. intercept builds the
 * request and derives a cache key from its URL. It returns a decrypted cached body if one exists
 * and has not expired; otherwise it runs the call, encrypts and stores successful bodies with an
 * expiry, and rebuilds the response from the body it read. Encryption and decryption are keyed by
 * the request host. Failures are published to EventHub and retried without cache, and the App
 * in-flight flag is raised at entry and lowered before each return.
 */
package app.api;

import android.os.Build;

import app.image.CryptoHelper;
import app.cache.EventHub;
import app.cache.dao.CacheModelDao;
import app.data.prefs.AppPreferences;
import app.metrics.common.MetricsHelper;
import app.network.NetworkUtils;
import app.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.data.db.CacheModel;
import com.hd.video.wallpaper.data.model.ErrorResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Invocation;

/**
 * OkHttp interceptor responsible for injecting common http headers
 * such as authorization token. It also deals with caching network
 * responses.
 *
 *
 * @see EventHub
 */
public final class CacheInterceptor implements Interceptor {

    /**
     * Cache store; when null, both lookup and storage are skipped and every call goes straight to
     * the network.
     */
    public final CacheModelDao cache;
    /**
     * Source of the Authorization header; may be null, in which case no Authorization header is
     * added.
     */
    public final AppPreferences session;

    public CacheInterceptor(AppPreferences session, CacheModelDao cache) {
        this.session = session;
        this.cache = cache;
    }

    /**
     * Sets the in-flight flag on App at entry and clears it on every return.
     */
    @Override public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        App.Companion.getInstance().setDoingCallRequest(true);

        //
        // Create new request builder with common headers for all requests.
        //
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any value already set under the same name, so these values override
        // headers coming from the service method.
        builder.header("Content-Type", "application/json");
        builder.header("User-Agent", InterceptorHelper.userAgent);
        builder.header("appId", RemoteConfig.appId);
        builder.header("deviceId", MetricsHelper.sanitize(Build.MODEL));
        // A new random value from 0 to Integer.MAX_VALUE minus one is appended to the prefix on
        // every call, so this header differs between otherwise identical requests.
        builder.header("mobileId", new StringBuilder(RemoteConfig.mobileIdPrefix).append(new Random().nextInt(Integer.MAX_VALUE)).toString());

        String authHeader = session != null ? session.getAuthorization() : null;
        if (authHeader != null) {
            builder.header("Authorization", authHeader);
        }

        //
        // Determine if we can deal with cache for this request.
        //
        Request request = builder.build();
        // Stays empty unless the request qualifies for caching; an empty key later means the
        // network response is returned untouched and not stored.
        String cacheKey = "";
        HttpUrl url = request.url();
        String host = url.host();

        try {
            //
            // Read res_expired param from url:
            //  * <=0 to disable cache
            //  *  >0 to enable cache with expiry time
            //
            Long exp_from_param = null;
            boolean doCache = true;
            // A value that is not a valid long makes parseLong throw NumberFormatException, which
            // the Exception handler turns into an uncached fallback call. Example: res_expired=0
            // disables caching, while res_expired=3600000 keeps the response one hour, since the
            // value is later added to a millisecond clock.
            String exp_param = url.queryParameter("res_expired");
            if (exp_param != null) {
                exp_from_param = Long.parseLong(exp_param);
                doCache = exp_from_param > 0;
            }

            //
            // Read MethodAnnotation from the invoked service method.
            // If not found then go to the network without cache.
            //
            if (cache != null && doCache) {
                // Retrofit tags the requests it builds with the Invocation of the service method;
                // requests built elsewhere have no such tag and skip caching. MethodAnnotation has
                // runtime retention, so getAnnotation can see it.
                Invocation invocation = request.tag(Invocation.class);
                MethodAnnotation annotation = invocation != null ? invocation.method()
                        .getAnnotation(MethodAnnotation.class) : null;
                if (annotation != null) {
                    //
                    // Construct cache key from url.
                    //
                    String cacheUrl = null;
                    // Captures the text after the host up to the first &token that is followed by
                    // at least one more character. Example: if the text after the host is
                    // /v1/List?page=2&mobileid=ab&sex=m&token=t, group 1 is
                    // /v1/List?page=2&mobileid=ab&sex=m.
                    Pattern pattern_get_url = Pattern.compile(".+" + url.host() + "(.+?)&token.+");
                    Matcher matcher_get_url = pattern_get_url.matcher(url.toString());
                    if (matcher_get_url.find()) {
                        cacheUrl = matcher_get_url.group(1);
                    }
                    // Without an &token match, the whole URL, scheme and host included, is used.
                    if (cacheUrl == null) {
                        cacheUrl = url.toString();
                        Intrinsics.checkNotNullExpressionValue(cacheUrl, "url.toString()");
                    }
                    //
                    // - remove the mobileid parameter
                    // - remove all extra symbols
                    //
                    String stripMobileId = "&mobileid=.+&sex=";
                    String cleanUrl;
                    Pattern compiled = Pattern.compile(stripMobileId);
                    Intrinsics.checkNotNullExpressionValue(compiled, "Pattern.compile(pattern)");
                    // The greedy .+ removes everything from the first &mobileid= through the last
                    // &sex=, so requests that differ only in that span share a key; the example
                    // becomes /v1/List?page=2m.
                    cleanUrl = compiled.matcher(cacheUrl).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(cleanUrl, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    String astrip = "[+^\\\\\"*&%$#@!~=;:<>/?.()]";
                    Pattern compiled2 = Pattern.compile(astrip);
                    Intrinsics.checkNotNullExpressionValue(compiled2, "Pattern.compile(pattern)");
                    // Removes the listed punctuation while letters, digits, hyphens and
                    // underscores stay, so the example becomes v1Listpage2m.
                    cleanUrl = compiled2.matcher(cleanUrl).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(cleanUrl, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    Locale locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
                    // Locale.ENGLISH keeps the lowercasing independent of the device locale; the
                    // example becomes v1listpage2m before hashing.
                    String lowercase = cleanUrl.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowercase, "(this as java.lang.String).toLowerCase(locale)");
                    cacheKey = lowercase;
                    cacheKey = com.hd.video.wallpaper.utils.HashesKt.hashKey(cacheKey, host);

                    //
                    // Before proceeding to network request, try to find cached response.
                    //
                    CacheModel cached = cache.findById(cacheKey);
                    // A row with empty stored data is treated as a miss.
                    if (cached != null && cached.getData().length() > 0) {
                        String cryptExp = CryptoHelper.instance.decrypt(cached.getExpired(), host);
                        // A null decryption gives expiry 0, which counts as expired; a non-numeric
                        // result makes parseLong throw, and the Exception handler takes over.
                        long cacheExp = cryptExp != null ? Long.parseLong(cryptExp) : 0;

                        //
                        // If the cached item has expired then delete all expired
                        // cache items before executing the network request.
                        //
                        long now = System.currentTimeMillis();
                        // An expired hit is not returned; instead, rows whose expiry has passed
                        // are pruned, and control falls through to the network call, which may
                        // store a fresh copy under the same key.
                        if (cacheExp <= now) {
                            //
                            // Delete all expired caches in a query.
                            //
                            Iterable iterable = cache.getAll();
                            ArrayList destination = new ArrayList();
                            for (Object element : iterable) {
                                // Every row's expiry is decrypted with the current request's host,
                                // and a row whose expiry decrypts to null gets 0 and is deleted.
                                String elementExp = CryptoHelper.instance.decrypt(((CacheModel) element).getExpired(), host);
                                long exp = elementExp != null ? Long.parseLong(elementExp) : 0;
                                if (exp < now) {
                                    destination.add(element);
                                }
                            }
                            cache.delete(destination);
                        }
                        //
                        // Cache exists and is unexpired.
                        //
                        else {
                            String cacheRes = CryptoHelper.instance
                                    .decrypt(cached.getData(), host);
                            // If the stored data decrypts to null or empty, the code goes on to
                            // the network instead.
                            boolean isNullOrEmpty = cacheRes == null || cacheRes.length() == 0;
                            if (!isNullOrEmpty) {
                                App.Companion.getInstance().setDoingCallRequest(false);
                                Intrinsics.checkNotNullExpressionValue(request, "request");
                                // The cached body is wrapped into a response for this request, so
                                // the chain is never called for a hit.
                                return InterceptorHelper
                                        .cachedResponse(InterceptorHelper.instance, cacheRes, request);
                            }
                        }
                    }
                }
            }

            //
            // Execute the network request.
            //
            Response response = InterceptorHelper.proceedRequest(InterceptorHelper.instance, chain, request);
            ResponseBody resBody = response.body();
            if (response.isSuccessful() && resBody != null) {
                // Only requests that went through the annotated path have a key; the rest return
                // the network response as is at the end.
                if (cacheKey.length() > 0) {
                    // string() reads and consumes the body, so the response is rebuilt from res
                    // below rather than returned directly.
                    String res = resBody.string();
                    if (res != null && res.length() != 0) {
                        //
                        // The expiration time may be set with the res_expired
                        // query param.
                        //
                        // Otherwise, by default 24h expiration time is set when
                        // network request has succeeded.
                        //
                        long now = System.currentTimeMillis();
                        // Example: with res_expired=3600000 the expiry is now plus one hour; with
                        // no parameter it is now plus 86400000 ms, or 24 hours. A non-positive
                        // parameter never reaches here, because it leaves cacheKey empty.
                        long expValue = now + (exp_from_param != null
                                ? exp_from_param.longValue() : 1000L * 60L * 60L * 24L);
                        if (cache != null) {
                            String cache_url = cacheKey;
                            // Null encryption results become empty strings, so the CacheModel is
                            // still built and inserted.
                            String cache_res = CryptoHelper.instance.encrypt(res, host);
                            if (cache_res == null) {
                                cache_res = "";
                            }
                            String cache_at = CryptoHelper.instance.encrypt(String.valueOf(now), host);
                            if (cache_at == null) {
                                cache_at = "";
                            }
                            String cache_exp = CryptoHelper.instance.encrypt(String.valueOf(expValue), host);
                            if (cache_exp == null) {
                                cache_exp = "";
                            }
                            CacheModel cache_model = new CacheModel(cache_url, cache_res, cache_at, cache_exp);
                            CacheModelDao dao = cache;
                            if (dao != null) {
                                dao.insert(new CacheModel[]{cache_model});
                            }
                        }
                    }
                    // The rebuilt response is returned even when res was empty and nothing was
                    // stored.
                    App.Companion.getInstance().setDoingCallRequest(false);

                    //
                    // Construct response with the body just read and return it.
                    //
                    return InterceptorHelper.cachedResponse(InterceptorHelper.instance, res, request);
                }
            }
            //
            // Emit wrapped network error to error feed.
            //
            else {
                // Reached when the call failed or had no body; the original response is still
                // returned after publishing.
                int code = response.code();
                EventHub.instance.publish(new ErrorResponse(code, (Throwable) null, (String) null,
                        NetworkUtils.isNetworkAvailable(), url.toString()),
                        0L);
            }

            App.Companion.getInstance().setDoingCallRequest(false);
            return response;
        } catch (Exception e) {
            //
            // Emit wrapped exception to error feed.
            //
            App.Companion.getInstance().setDoingCallRequest(false);
            // Code -1 marks failures that did not come from an HTTP status, such as a bad
            // res_expired value or an unparseable stored expiry.
            EventHub.instance.publish(
                    new ErrorResponse(-1, e, e.getMessage(),
                            NetworkUtils.isNetworkAvailable(),
                            url.toString()),
                    0L);

            //
            // Fallback to network without cache
            //
            Intrinsics.checkNotNullExpressionValue(request, "request");
            // The cache path is dropped entirely for this call, and the request is sent again
            // without it.
            return InterceptorHelper.instance.fetchWithoutCache(request);
        } catch (Error e) {
            //
            // Emit wrapped error to error feed.
            //
            App.Companion.getInstance().setDoingCallRequest(false);
            // Errors such as OutOfMemoryError are caught as well and handled the same way as
            // exceptions.
            EventHub.instance.publish(
                    new ErrorResponse(-1, e,
                            e.getMessage(),
                            NetworkUtils.isNetworkAvailable(),
                            url.toString()),
                    0L);

            //
            // Fallback to network without cache
            //
            Intrinsics.checkNotNullExpressionValue(request, "request");
            return InterceptorHelper.instance.fetchWithoutCache(request);
        }
    }
}
