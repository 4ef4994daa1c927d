// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK 20): why an ad failed to
// load; from the stand-ins always code 3 (AdRequest.ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
