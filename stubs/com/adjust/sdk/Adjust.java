// Stand-in for com.adjust.sdk.Adjust (Adjust attribution SDK): sessions and events are sent nowhere,
// there being no Adjust server here.
package com.adjust.sdk;

public class Adjust {

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
