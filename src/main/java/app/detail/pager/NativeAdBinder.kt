/*
 * Binds a native ad held in an AdsModel into the detail pager's ad layout. bind registers the
 * binding's views with the native ad view as its headline, media, call-to-action, icon,
 * star-rating and advertiser assets. It then fills the optional assets the ad provides and sets
 * those it lacks to GONE, and attaches the ad with setNativeAd as the final step.
 */
package app.detail.pager

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.hd.video.wallpaper.data.model.AdsModel
import com.hd.video.wallpaper.databinding.NativeAdUnifiedDetailBinding

class NativeAdBinder(dataBinding: NativeAdUnifiedDetailBinding) :
    BindingViewHolder(dataBinding) {

    fun bind(adsModel: AdsModel) {
        // Every call raises the model's count by one, so binding the same model again while
        // scrolling counts it again.
        adsModel.count = adsModel.count + 1
        val ads = adsModel.ads
        val binding =
            binding as NativeAdUnifiedDetailBinding
        val unifiedNativeAdView = binding.nativeAdView
        unifiedNativeAdView.mediaView = binding.adMedia
        unifiedNativeAdView.headlineView = binding.adHeadline
        unifiedNativeAdView.callToActionView = binding.adCallToAction
        unifiedNativeAdView.iconView = binding.adAppIcon
        (unifiedNativeAdView.headlineView as TextView?)!!.text = ads.headline
        unifiedNativeAdView.starRatingView = binding.adStars
        unifiedNativeAdView.advertiserView = binding.adAdvertiser
        if (ads.callToAction == null) {
            unifiedNativeAdView.callToActionView.visibility = View.GONE
        } else {
            unifiedNativeAdView.callToActionView.visibility = View.VISIBLE
            (unifiedNativeAdView.callToActionView as Button?)!!.text = ads.callToAction
        }
        if (ads.icon == null) {
            unifiedNativeAdView.iconView.visibility = View.GONE
        } else {
            (unifiedNativeAdView.iconView as ImageView?)!!.setImageDrawable(ads.icon.drawable)
            unifiedNativeAdView.iconView.visibility = View.VISIBLE
        }
        if (ads.starRating == null) {
            unifiedNativeAdView.starRatingView.visibility = View.GONE
        } else {
            (unifiedNativeAdView.starRatingView as RatingBar?)!!.rating =
                ads.starRating.toFloat()
            unifiedNativeAdView.starRatingView.visibility = View.VISIBLE
        }
        // An advertiser that is null, empty or only whitespace is hidden; for example " " passes
        // the isNullOrEmpty check but fails isNotBlank, so it also ends up GONE.
        if (ads.advertiser.isNullOrEmpty()) {
            unifiedNativeAdView.advertiserView.visibility = View.GONE
        } else {
            if (ads.advertiser.isNotBlank()) {
                unifiedNativeAdView.advertiserView.visibility = View.VISIBLE
                (unifiedNativeAdView.advertiserView as TextView?)!!.text = ads.advertiser
            } else {
                unifiedNativeAdView.advertiserView.visibility = View.GONE
            }
        }
        // This runs after every asset view is registered and filled, so the ad view holds its
        // final set of views when the ad is attached.
        unifiedNativeAdView.setNativeAd(ads)
    }
}
