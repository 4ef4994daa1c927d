package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.api2.ApiClient;
import app.billing.model.ApiResult;
import app.billing.model.ResultStatus;
import app.billing.model.SubscriptionEntity;
import app.cache.dao.CacheModelDao;
import app.network.endpoint.ApiEndpoints;
import app.wallpaper.di.component.AppComponent;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.data.api.ResponseModel;
import com.hd.video.wallpaper.data.db.CacheModel;
import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.WallpaperServer;

/**
 * The content API through the app's own ApiService, OkHttp client and CacheInterceptor (built by
 * AppComponent), and the subscription API through ApiClient, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

    /**
     * A single thread, so calls through onWorker run one at a time in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        server = WallpaperServer.start(0);
        // Set before any test builds the API, so the endpoints resolve to this server.
        System.setProperty(ApiEndpoints.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // A test may have stopped the server itself; the RuntimeException from stopping it again
        // is ignored.
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
        }
        worker.shutdown();
    }

    /** Room refuses the main thread, and the interceptor reads and writes the cache on the calling one. */
    private <T> T onWorker(java.util.concurrent.Callable<T> call) throws Exception {
        // get() blocks, and rethrows a failure of the call wrapped in ExecutionException.
        return worker.submit(call).get();
    }

    @Test
    public void contentCallIsCachedEncryptedAndExpiredEntriesAreDropped() throws Exception {
        AppComponent component = (AppComponent) App.Companion.getInstance().generatedComponent();
        ApiService api = component.getApiServiceProvider().get();
        CacheModelDao cache = component.provideDatabase().cacheDao();
        String url = ApiEndpoints.INSTANCE.wallpaperListUrl("nature", "all");

        // From the network: one entry kept for a minute, one for a millisecond.
        ResponseModel<WallpaperModel> fresh = onWorker(() -> api.getExpiringWallpapers(url, 60_000L).blockingGet());
        assertFalse(fresh.getData().isEmpty());
        // The 1 ms lifetime expires long before this entry is asked for again.
        onWorker(() -> api.getExpiringWallpapers(url, 1L).blockingGet());
        List<CacheModel> stored = onWorker(cache::getAll);
        // Both calls are stored, one per lifetime, although the url is the same.
        assertEquals(2, stored.size());
        for (CacheModel entry : stored) {
            // A title from the response must not appear in the stored text.
            assertFalse(entry.getData().contains("Sunset Nature"));
        }

        // With the server gone, the unexpired entry answers.
        server.stop();
        // Longer than the 1 ms lifetime, so that entry is surely expired.
        Thread.sleep(5L);
        ResponseModel<WallpaperModel> cached = onWorker(() -> api.getExpiringWallpapers(url, 60_000L).blockingGet());
        assertEquals(fresh.getData().size(), cached.getData().size());
        assertEquals(fresh.getData().get(0).getId(), cached.getData().get(0).getId());

        // The expired one is dropped and the call goes to the (absent) network.
        try {
            onWorker(() -> api.getExpiringWallpapers(url, 1L).blockingGet());
            fail("expired entry answered");
        } catch (ExecutionException expected) {
        }
        // Only the expired entry is gone; the one-minute entry remains.
        assertEquals(1, onWorker(cache::getAll).size());
    }

    @Test
    public void subscriptionSignInAnswersUnpaid() throws Exception {
        // ApiClient keeps one instance per process, made with the server address of its time.
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Null here makes getInstance below build a client with the current server address.
        instance.set(null, null);
        ApiClient client = ApiClient.getInstance(App.Companion.getInstance());

        ApiResult<SubscriptionEntity> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.login("token", "appid", "device-1", "user@example.com",
                        "com.hd.video.wallpaper", continuation));

        // An unpaid user's sign-in comes back as an error with no subscription data.
        assertEquals(ResultStatus.ERROR, result.status);
        assertEquals(Integer.valueOf(517), result.code);
        assertNull(result.data);
    }
}
