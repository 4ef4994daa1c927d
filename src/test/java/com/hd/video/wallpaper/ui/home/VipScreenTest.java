package com.hd.video.wallpaper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import app.billing.BillingManager;

import com.hd.video.wallpaper.LaunchedAppTest;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.tp.inappbilling.ui.IAPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An unpaid user is not VIP: the Home tab's VIP button shows "not VIP" and opens the in-app purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest extends LaunchedAppTest {

    @Test
    public void unpaidUserSeesTheVipButtonOpenThePurchaseScreen() throws Exception {
        MainActivity activity = launchHome();
        BillingManager billing = BillingManager.instance;
        assertTrue("billing never answered", await(() -> billing.isBillingReady()
                && billing.getSubscribed().getValue() != null));
        assertFalse(billing.isSubscribed());

        HomeFragment home = activity.getFragment(0);
        ImageView vip = home.requireView().findViewById(R.id.btnGoVip);
        assertEquals(R.drawable.ic_not_vip, shadowOf(vip.getDrawable()).getCreatedFromResId());
        vip.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", started);
        assertEquals(IAPActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("home", started.getStringExtra(IAPActivity.IAP_FROM));
    }
}
