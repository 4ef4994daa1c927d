package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.cache.EventHub;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ads with the AdMob stand-in, where every load ends with no fill: each place takes the path
 * the code has for a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    /**
     * Every AdModelBus delivered while a test runs, in order of arrival.
     */
    private final List<AdModelBus> events = new ArrayList<>();

    @Before
    public void startAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.INSTANCE.start(activity);
        // The stand-in answers the interstitial and rewarded loads with no fill.
        shadowOf(Looper.getMainLooper()).idle();
        // Subscribed only after the failed loads have run, so events holds only what a test
        // causes. The key must match the one in unsubscribe.
        EventHub.instance.subscribe("SHOW_OR_HIDE_ADSAdManagerTest",
                JvmClassMappingKt.getKotlinClass(AdModelBus.class), event -> {
                    events.add(event);
                    return Unit.INSTANCE;
                });
    }

    @After
    public void unsubscribe() {
        EventHub.instance.unsubscribe("SHOW_OR_HIDE_ADSAdManagerTest");
    }

    /** As the list, search and playlist screens open a detail: with no interstitial shown they go on by themselves, once. */
    @Test
    public void failedInterstitialStillRunsTheActionThatFollows() {
        int[] opened = {0};
        Function0<Unit> gotoDetailScreen = () -> {
            opened[0]++;
            return Unit.INSTANCE;
        };
        boolean isShowInter = AdManager.INSTANCE.showInterstitial("TAG_INTER_AB_LIST_FRAGMENT", gotoDetailScreen);
        // As the screens do: false means no ad was shown, so the caller runs the action itself.
        if (!isShowInter) {
            gotoDetailScreen.invoke();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(isShowInter);
        // Exactly once, so the action must not also run from the ad's own path.
        assertEquals(1, opened[0]);
        // getReserved stays false, since no full-screen ad is showing.
        assertFalse(AdManager.INSTANCE.getReserved());
    }

    /** The playlist's gate: no rewarded ad is ready, so the wallpaper is set without one and no reward event comes. */
    @Test
    public void rewardedGateFallsBackWhenNoAdLoads() {
        // Precondition: the no-fill load left no rewarded ad.
        assertFalse(AdManager.INSTANCE.isRewardedAdReady());

        AdManager.INSTANCE.showRewardedAd("DISMISS_FRAGMENT_PLAYLIST");
        shadowOf(Looper.getMainLooper()).idle();

        // No event at all, reward or otherwise.
        assertTrue(events.isEmpty());
        assertFalse(AdManager.INSTANCE.getReserved());
    }

    /** The app open ad's callback tells the subscribed screens to hide their ads while it shows and to show them again after. */
    @Test
    public void openAdCallbackPublishesHideThenShow() {
        OpenAdCallback callback = new OpenAdCallback();

        callback.onAdShowedFullScreenContent();
        // Events arrive through the main looper, so it is idled before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(new AdModelBus("OpenAdsTag", AdType.OPEN, AdStatus.OPENED), events.get(0));
        // getReserved is true while the open ad shows.
        assertTrue(AdManager.INSTANCE.getReserved());

        callback.onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals(new AdModelBus("OpenAdsTag", AdType.OPEN, AdStatus.CLOSED), events.get(1));
        assertFalse(AdManager.INSTANCE.getReserved());
        // After dismissal no open ad is held.
        assertEquals(null, AdManager.INSTANCE.getOpenAd());
    }
}
