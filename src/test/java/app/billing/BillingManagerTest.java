/*
 * Tests the subscription flow end to end against one server per class and the process-wide
 * BillingManager, which is reconnected before each test. Each test first calls buy(), which seeds
 * the store's purchase, starts the purchase flow and waits for onSuccess. It then waits until the
 * manager reports VIP and reads the newest stored subscription through lastSubscription(). Later
 * server-side changes, such as cancel and expiry, are seen either in that stored row or in the
 * AuthState values the observer collects.
 */
package app.billing;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.api2.ApiClient;
import app.billing.model.SubscriptionEntity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.tp.inappbilling.room.BillingDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.WallpaperServer;

/**
 * VIP through the app's BillingManager (created by App), the billing stand-in and the replacement
 * server: a test's own purchase verified by the server, cancel, expiry. (Unpaid: BillingUnpaidTest,
 * with a server that has registered nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Static and started once per class, so every test talks to the one address the subscription
     * client was built with.
     */
    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(0);
        System.setProperty("wallpaper.server", server.url());
        // The subscription client is made once per process; let App make it for this server.
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private BillingManager manager;
    private final List<AuthState> authStates = new ArrayList<>();

    @Before
    public void connect() {
        // Called with no arguments, this empties the purchases the billing client reports, so each
        // test starts owning nothing; reset() does the same afterwards.
        BillingClient.setPurchasesForTesting();
        // Dropping the cached instance makes the billing code open its database again rather than
        // reuse the subscriptions an earlier test stored.
        BillingDatabase.INSTANCE = null;
        manager = BillingManager.instance;
        assertNotNull("App creates the billing manager", manager);
        // A device always has an ANDROID_ID (the billing calls send it); Robolectric has none.
        Settings.Secure.putString(manager.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e1d2b4f6789");
        // observeForever needs no lifecycle owner, so every AuthState posted from here on lands in
        // authStates, where serverExpiredAnswerPostsExpired searches it.
        manager.getAuthState().observeForever(authStates::add);
        manager.startConnection();
        // Connecting finishes asynchronously. Once both LiveData hold a value, the subscribed
        // state and the product details have been published, and buy() can start a purchase.
        waitFor(() -> manager.getSubscribed().getValue() != null && manager.getSkuDetails().getValue() != null);
    }

    @After
    public void reset() {
        BillingClient.setPurchasesForTesting();
    }

    @Test
    public void purchaseVerifiedByServerTurnsVipOn() throws Exception {
        buy("com.tp.produce.one_month");

        // Polls until the manager reports VIP; the stored row is read only after that, so it
        // reflects the finished verification.
        waitFor(manager::isSubscribed);
        SubscriptionEntity stored = lastSubscription();
        assertEquals("com.tp.produce.one_month", stored.sku);
        assertTrue(stored.isEntitlementActive);
    }

    @Test
    public void cancelReachesServerAndStopsRenewal() throws Exception {
        buy("com.tp.produce.one_year");
        waitFor(manager::isSubscribed);

        boolean[] cancelled = new boolean[1];
        // Only the first callback sets the flag, so the wait below ends only when that one runs.
        manager.cancelSubscription(() -> { cancelled[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        waitFor(() -> cancelled[0]);
        // The stored row can still show renewal right after the callback, so the test also waits
        // for willRenew to turn false before it reads the reason.
        waitFor(() -> !lastSubscription().willRenew);

        SubscriptionEntity stored = lastSubscription();
        assertEquals("3", stored.cancelReason);
    }

    @Test
    public void serverExpiredAnswerPostsExpired() throws Exception {
        buy("com.tp.produce.one_month");
        waitFor(manager::isSubscribed);

        // The server now answers the existing purchase as expired, and reconnecting makes the
        // manager query and verify it again.
        server.expirePurchases();
        manager.startConnection();

        // The expiry is only visible as an AuthState.Expired among the values recorded since
        // connect().
        waitFor(() -> authStates.stream().anyMatch(state -> state instanceof AuthState.Expired));
    }

    /** The store owns a purchase of [sku]; the purchase flow then ends paid. */
    private void buy(String sku) throws Exception {
        // The purchase JSON gives the product id, a token built from the SKU so that each product
        // gets its own token, and an unacknowledged state.
        BillingClient.setPurchasesForTesting(new Purchase("{\"productId\":\"" + sku
                + "\",\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":false}", "signature"));
        boolean[] success = new boolean[1];
        // A freshly built activity hosts the purchase flow. Only onSuccess is recorded; an error
        // is ignored, and the wait below keeps polling.
        manager.startSubscription(Robolectric.buildActivity(android.app.Activity.class).setup().get(), sku,
                new BillingManager.PurchaseListener() {
                    @Override public void onStart() { }
                    @Override public void onSuccess() { success[0] = true; }
                    @Override public void onError(int responseCode, String message) { }
                });
        waitFor(() -> success[0]);
    }

    private SubscriptionEntity lastSubscription() throws Exception {
        // getLastedSubscription is a suspend function; runBlocking on the IO dispatcher calls it
        // from Java and blocks until the row comes back.
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> manager.getLastedSubscription(continuation));
    }
}
