/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport, answering false
 * when there is no active network or its capabilities are unavailable.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.config.AppConfig;

public final class NetworkUtils {


    public static final boolean isNetworkAvailable() {
        ConnectivityManager cm = AppConfig.instance.getConnectivityManager();
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) return false;
        // A network that has only some other transport, such as Bluetooth, counts as unavailable.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }


}
