/*
 * Decides, on whatever thread runs it, whether a cached ad for a placement can be shown at a
 * requested size. It checks SDK initialization, loads the placement's Advertisement and cached ad
 * from the JobScheduler, blocking on each get, then checks size compatibility before deferring to
 * Vungle.canPlayAd. Every failing check returns false, while exceptions from the loads propagate
 * to the caller.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import app.model.Advertisement;
import app.model.CachedAd;
import app.model.request.PlacementRequest;
import app.persistence.JobScheduler;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.concurrent.Callable;

/**
 * A {@linkplain Callable} that determines whether an Advertisement can be played or not
 * The result can have the following value:
 * true if the ad is playable
 * false if the ad cannot be played or some error occurs while fetching the required resources
 */
public class CanPlayAdCallable implements Callable<Boolean> {

    public final Context context;
    public final PlacementRequest request;
    public final String placementId;
    public final AdConfig.AdSize adSize;

    public CanPlayAdCallable(Context context,
                             PlacementRequest request,
                             String placementId,
                             AdConfig.AdSize adSize) {
        this.context = context;
        this.request = request;
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public Boolean call() throws Exception {
        if (!Vungle.isInitialized()) {
            Log.e(AdPlayLogger.TAG, "Vungle is not initialized");
            return Boolean.FALSE;
        }

        JobScheduler jobScheduler = ServiceLocator.getInstance(context).getService(JobScheduler.class);

        String requestId = request != null ? request.getRequestId() : null;
        Advertisement advertisement = (Advertisement) jobScheduler.load(placementId,
                Advertisement.class).get();
        // An ad is eligible when it exists and is either not header bidding or came with a request
        // id, so a header-bidding ad checked without a request returns false here.
        boolean bidToken = advertisement != null && (!advertisement.isHeaderBidding() || requestId != null);
        if (!bidToken) {
            return Boolean.FALSE;
        }

        CachedAd cachedAd = (CachedAd) jobScheduler.findCachedAd(placementId, requestId).get();
        if (cachedAd == null) {
            return Boolean.FALSE;
        }

        AdConfig.AdSize adSizeFromAd = advertisement.getAdSize();
        AdConfig.AdSize adSizeFromAdRequest = cachedAd.adConfig.getAdSize();

        // An MREC request may reuse an ad whose stored and requested sizes are both default sizes,
        // but only when the ad's adType is 3.
        boolean adSizeCompatibility = adSize == AdConfig.AdSize.VUNGLE_MREC &&
                AdConfig.AdSize.isDefaultAdSize(adSizeFromAd)
                && AdConfig.AdSize.isDefaultAdSize(adSizeFromAdRequest)
                && advertisement.adType == 3;
        // Header-bidding ads accept any mix of non-MREC banner sizes, for example a request for
        // one banner size while the ad was stored with another.
        boolean bannerAdSizeCompatibility = advertisement.isHeaderBidding()
                && AdConfig.AdSize.isNonMrecBannerAdSize(adSizeFromAd) &&
                AdConfig.AdSize.isNonMrecBannerAdSize(adSizeFromAdRequest) &&
                AdConfig.AdSize.isNonMrecBannerAdSize(adSize);

        adSizeCompatibility = adSizeCompatibility || bannerAdSizeCompatibility;

        if (adSizeCompatibility) {
            return Vungle.canPlayAd(cachedAd);
        }

        // Otherwise the requested size has to match both stored sizes exactly.
        if (adSize == adSizeFromAd && adSize == adSizeFromAdRequest) {
            return Vungle.canPlayAd(cachedAd);
        }
        return Boolean.FALSE;
    }

}
