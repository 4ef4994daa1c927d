/*
 * Covers the unpaid path. With no purchase owned and none registered on the server, the connected
 * BillingManager reports billing ready but not subscribed. Running the purchase screen's trial
 * button through to the screen finishing still leaves it unsubscribed. The setup matches
 * BillingManagerTest: one server per class, a cleared subscription client, and an empty purchase
 * list and database for each test.
 */
package app.billing;

import static com.hd.video.wallpaper.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.api2.ApiClient;

import com.android.billingclient.api.BillingClient;
import com.tp.inappbilling.R;
import com.tp.inappbilling.room.BillingDatabase;
import com.tp.inappbilling.ui.IAPActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.WallpaperServer;

/**
 * A user who has paid nothing: the billing stand-in owns no purchase and the replacement server has
 * registered none.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingUnpaidTest {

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

    @Before
    public void connect() {
        // Called with no arguments, this leaves the store reporting no purchases, which is the
        // whole premise of this class.
        BillingClient.setPurchasesForTesting();
        BillingDatabase.INSTANCE = null;
        manager = BillingManager.instance;
        assertNotNull("App creates the billing manager", manager);
        // A device always has an ANDROID_ID (the billing calls send it); Robolectric has none.
        Settings.Secure.putString(manager.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e1d2b4f6789");
        manager.startConnection();
        // isBillingReady is asserted only after the subscribed state and the product details have
        // both been published.
        waitFor(() -> manager.getSubscribed().getValue() != null && manager.getSkuDetails().getValue() != null);
    }

    @After
    public void reset() {
        BillingClient.setPurchasesForTesting();
    }

    @Test
    public void unpaidUserIsNotSubscribedAndPurchaseEndsUnpaid() {
        assertFalse(manager.isSubscribed());
        assertTrue(manager.isBillingReady());

        // Builds the purchase screen from its own intent factory with the manager's app id and
        // runs it through setup, so its views exist before the click.
        ActivityController<IAPActivity> controller = Robolectric.buildActivity(IAPActivity.class,
                IAPActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                        manager.getAppId(), "wallpapers", "test")).setup();
        IAPActivity activity = controller.get();
        // Tapping the trial button starts a purchase while nothing is owned. The screen finishing
        // marks the end of the flow, whatever its outcome.
        activity.findViewById(R.id.btnStartTrial).performClick();
        waitFor(activity::isFinishing);

        // Finishing the flow must not have switched VIP on.
        assertFalse(manager.isSubscribed());
    }
}
