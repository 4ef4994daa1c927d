package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.hd.video.wallpaper.App

/**
 * Adds what each shown ad earned to the revenue the preferences total and report.
 */
object PaidEventTracker : OnPaidEventListener {

    /**
     * Example: a valueMicros of 2500000 with currency code USD is reported as 2.5 USD.
     */
    override fun onPaidEvent(adValue: AdValue) {
        // The SDK gives the value in micros of the currency.
        App.instance.localStorage.reportRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
    }
}
