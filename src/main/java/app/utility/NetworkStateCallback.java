/*
 * Forwards network changes to a RequestMonitor. A network becoming available and one being lost
 * both call the same onNetworkChanged, so the monitor must look up the current state itself.
 */
package app.utility;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.RequiresApi;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final RequestMonitor listener;

    public NetworkStateCallback(RequestMonitor listener) {
        this.listener = listener;
    }

    @Override
    @RequiresApi(api = 21)
    public void onAvailable(Network network) {
        super.onAvailable(network);
        listener.onNetworkChanged();
    }

    @Override
    @RequiresApi(api = 21)
    public void onLost(Network network) {
        super.onLost(network);
        listener.onNetworkChanged();
    }
}
