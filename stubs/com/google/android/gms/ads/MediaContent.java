// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK 20): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {

    boolean hasVideoContent();
}
