package com.hd.video.wallpaper.utils.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import app.config.AppConfig
import app.network.NetworkUtils

/**
 * True while a network is available; observed, it follows the system's connectivity callbacks.
 */
class NetworkListener : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue, not setValue, since these callbacks may arrive off the main thread.
        override fun onAvailable(network: Network) = postValue(true)
        // Losing one network need not leave none, so availability is checked again.
        override fun onLost(network: Network) = postValue(NetworkUtils.isNetworkAvailable())
    }

    override fun onActive() {
        // setValue is allowed here because onActive runs on the main thread.
        value = NetworkUtils.isNetworkAvailable()
        connectivityManager = AppConfig.instance.connectivityManager
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(callback)
        connectivityManager = null
    }
}
