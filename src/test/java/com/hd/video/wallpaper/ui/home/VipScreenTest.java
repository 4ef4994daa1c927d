/*
 * Drives the launched app through its VIP flow. The first test checks that a user with no
 * purchases sees the not-VIP icon on the Home tab, and that pressing it starts the purchase
 * activity with the home source. The second test seeds a one-month purchase and completes it
 * through the purchase activity. It then checks that the VIP icon, the stored VIP flag and
 * disabled ads survive a restart, and that the flag and icon go back once the server expires the
 * purchases. The inherited helpers launchHome, await, controller and server carry the app between
 * steps, and the @After hook clears the seeded purchases and the ads-shown flag.
 */
package com.hd.video.wallpaper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.AdManager;
import app.api2.ApiClient;
import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.tp.inappbilling.ui.IAPActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An unpaid user is not VIP: the Home tab's VIP button shows "not VIP" and opens the in-app purchase screen.
 * A purchase (given by the billing stand-in's test hook) makes the app VIP and ad-free until the server says it expired.
 */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest extends LaunchedAppTest {

    @Test
    public void unpaidUserSeesTheVipButtonOpenThePurchaseScreen() throws Exception {
        MainActivity activity = launchHome();
        BillingManager billing = BillingManager.instance;
        // isSubscribed is asserted only after the subscribed value has arrived, so the assertion
        // reflects billing's answer rather than the moment before it.
        assertTrue("billing never answered", await(() -> billing.isBillingReady()
                && billing.getSubscribed().getValue() != null));
        assertFalse(billing.isSubscribed());

        HomeFragment home = activity.getFragment(0);
        ImageView vip = home.requireView().findViewById(R.id.btnGoVip);
        // getCreatedFromResId reports which drawable resource the icon was built from, so icons
        // are compared by resource id, not by pixels.
        assertEquals(R.drawable.ic_not_vip, shadowOf(vip.getDrawable()).getCreatedFromResId());
        vip.performClick();

        // Under Robolectric the click only records the start intent; the purchase activity itself
        // is not created here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", started);
        assertEquals(IAPActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("home", started.getStringExtra(IAPActivity.IAP_FROM));
    }

    @Test
    public void purchaseMakesTheUserVipWithoutAdsUntilItExpires() throws Exception {
        // The subscription client is made once per process, before this server: let the app make it for this one.
        Field client = ApiClient.class.getDeclaredField("instance");
        // The static instance field is cleared by reflection so that the next ApiClient access
        // builds a new client for this test's server.
        client.setAccessible(true);
        client.set(null, null);
        BillingManager old = BillingManager.instance;
        // A new BillingManager is built from the old one's app, id and name; the test later reads
        // BillingManager.instance, so construction is expected to replace that static.
        new BillingManager(old.getApp(), old.getAppId(), old.getAppName());
        // Seeds one unacknowledged purchase of the one-month product, which the purchase flow
        // below is expected to return.
        BillingClient.setPurchasesForTesting(new Purchase("{\"productId\":\"com.tp.produce.one_month\","
                + "\"purchaseToken\":\"token-month\",\"acknowledged\":false}", "signature"));

        MainActivity activity = launchHome();
        BillingManager billing = BillingManager.instance;
        // Waits for the product details as well as readiness before opening the purchase screen.
        assertTrue(await(() -> billing.isBillingReady() && billing.getSkuDetails().getValue() != null));
        ((HomeFragment) activity.getFragment(0)).requireView().findViewById(R.id.btnGoVip).performClick();
        // The recorded intent is turned into a real IAPActivity and taken through setup, so its
        // buttons exist and can be clicked.
        IAPActivity iap = Robolectric.buildActivity(IAPActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        iap.findViewById(R.id.btnStartTrial).performClick();
        // The purchase screen finishing is taken as the sign that the purchase flow has ended.
        assertTrue("the purchase never ended", await(iap::isFinishing));

        // restart rebuilds MainActivity, so the icon is read from a fresh Home tab after the
        // purchase was stored.
        assertEquals(R.drawable.ic_is_vip, vipIcon(restart()));
        assertTrue(App.Companion.getInstance().getLocalStorage().isVipMember());
        assertTrue(AdManager.INSTANCE.isAdsDisabled());
        // With ads disabled, no ad view is added to the banner container.
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.containerAds)).getChildCount());

        // Once the server marks the purchases expired, a restart lets the app check again; the VIP
        // flag is awaited because that check ends asynchronously.
        server.expirePurchases();
        restart();
        assertTrue("still VIP after expiry", await(() -> !App.Companion.getInstance().getLocalStorage().isVipMember()));
        assertEquals(R.drawable.ic_not_vip, vipIcon(controller.get()));
    }

    @After
    public void unpaid() {
        // Called with no arguments, it leaves no seeded purchases for the next test.
        BillingClient.setPurchasesForTesting();
        AdManager.INSTANCE.setShown(false);
    }

    /**
     * Takes the current activity through pause, stop and destroy before launching home again, then
     * waits until the first fragment exists so callers can read the Home tab.
     */
    private MainActivity restart() throws InterruptedException {
        controller.pause().stop().destroy();
        MainActivity activity = launchHome();
        assertTrue(await(() -> activity.getFragment(0) != null));
        return activity;
    }

    /**
     * Returns the resource id that the given activity's Home tab VIP button drawable was created
     * from.
     */
    private static int vipIcon(MainActivity activity) {
        ImageView vip = ((HomeFragment) activity.getFragment(0)).requireView().findViewById(R.id.btnGoVip);
        return shadowOf(vip.getDrawable()).getCreatedFromResId();
    }
}
