/*
 * Wraps a loaded native ad with an id and a counter, both starting at zero.
 */
package com.hd.video.wallpaper.data.model

import com.google.android.gms.ads.nativead.NativeAd

class AdsModel(
    var ads: NativeAd,
    var id:Long = 0L
) {
    var count =0
}
