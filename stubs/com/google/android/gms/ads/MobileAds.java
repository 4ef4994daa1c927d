// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK 20): there is no ad server to
// set up here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
