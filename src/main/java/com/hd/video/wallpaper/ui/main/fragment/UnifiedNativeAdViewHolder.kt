/*
 * Fills a Google native ad layout from a NativeAd. onBind records the ad, registers the binding's
 * asset views on the NativeAdView, and copies the headline, call-to-action, icon, and rating or
 * advertiser into them, hiding the ones the ad lacks. It then hands the ad to the view and sets a
 * minimum media height. isNewAds compares a given ad against the last one bound.
 */
package com.hd.video.wallpaper.ui.main.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.hd.video.wallpaper.utils.setHidden
import com.google.android.gms.ads.nativead.NativeAd
import com.hd.video.wallpaper.databinding.NativeAdUnifiedBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class UnifiedNativeAdViewHolder constructor(binding: NativeAdUnifiedBinding) :
    BaseAdapterList.BaseViewHolder<NativeAd, NativeAdUnifiedBinding>(binding) {

    var dataNative: NativeAd? = null

    /**
     * True only once an ad has been bound and the given ad's hash code differs from it; before the
     * first onBind it is always false, so an empty holder never reports a new ad.
     */
    fun isNewAds(data: NativeAd): Boolean =
        dataNative != null && data.hashCode() != dataNative.hashCode()

    override fun onBind(data: NativeAd) {
        // Stored before anything else so later isNewAds calls compare against this ad.
        dataNative = data
        val unifiedNativeAdView = dataBinding.nativeAdView

        unifiedNativeAdView.mediaView = dataBinding.adMedia
        unifiedNativeAdView.headlineView = dataBinding.adHeadline
        unifiedNativeAdView.callToActionView = dataBinding.adCallToAction
        unifiedNativeAdView.iconView = dataBinding.adAppIcon

        (unifiedNativeAdView.headlineView as? TextView)?.text = data.headline

        // Optional assets are hidden when the ad has none and filled and shown otherwise; the
        // casts rely on the layout using a Button for the call-to-action and an ImageView for the
        // icon.
        if (data.callToAction == null) {
            unifiedNativeAdView.callToActionView.setHidden(true)
        } else {
            unifiedNativeAdView.callToActionView.setHidden(false)
            (unifiedNativeAdView.callToActionView as Button).text = data.callToAction
        }

        if (data.icon == null) {
            unifiedNativeAdView.iconView.setHidden(true)
        } else {
            (unifiedNativeAdView.iconView as? ImageView)?.setImageDrawable(
                data.icon!!.drawable
            )
            unifiedNativeAdView.iconView.setHidden(false)
        }

        unifiedNativeAdView.starRatingView = dataBinding.adStars
        unifiedNativeAdView.advertiserView = dataBinding.adAdvertiser

        // Star rating and advertiser share the space: with a rating, the advertiser line is
        // hidden; without one, the rating bar is removed and the advertiser name shows only if the
        // ad has one.
        if (data.starRating == null) {
            unifiedNativeAdView.starRatingView.visibility = View.GONE
            if (data.advertiser != null) {
                (unifiedNativeAdView.advertiserView as TextView).text = data.advertiser
                unifiedNativeAdView.advertiserView.setHidden(false)
            } else {
                unifiedNativeAdView.advertiserView.setHidden(true)
            }
        } else {
            (unifiedNativeAdView.starRatingView as RatingBar).rating =
                data.starRating!!.toFloat()
            unifiedNativeAdView.advertiserView.setHidden(true)
        }

        // Called after every asset view has been assigned, so the SDK links the ad to those views.
        unifiedNativeAdView.setNativeAd(data)

        val adMediaInnerScreen = dataBinding.adMedia
        val mediaContent = data.mediaContent
        // Video media gets a taller floor than image-only media: 120 pixels versus 100.
        var height =
            if (mediaContent != null && mediaContent.hasVideoContent()) 120 else 100

        adMediaInnerScreen.minimumHeight = height
    }
}
