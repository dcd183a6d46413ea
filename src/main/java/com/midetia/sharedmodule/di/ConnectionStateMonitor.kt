/*
 * Tracks network connectivity and passes the result of isInternetConnected to one listener.
 * Construction registers networkCallback, so when a matching network becomes available or is lost,
 * the current listener, if any, is told. checkConnectivity replaces that listener and reports to
 * it at once, and removeNetworkCallBack unregisters the callback when monitoring should stop.
 */
package com.midetia.sharedmodule.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.MutableLiveData

import com.midetia.sharedmodule.interfaces.InternalPassDataEvent
import com.midetia.sharedmodule.utils.isInternetConnected

class ConnectionStateMonitor(
    val context: Context,
    private val connectivityManager: ConnectivityManager,
) {
    /**
     * Each checkConnectivity call replaces this listener rather than adding another; while it is
     * null, network changes go unreported.
     */
    private var networkCallbackInter: InternalPassDataEvent<Boolean>? = null
    /**
     * All listed capabilities must be present, while the transports are alternatives, so a
     * validated internet network over any of the four qualifies.
     */
    private val networkRequest =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build()
    var isNetWorkAvailable = MutableLiveData(true)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // network is available for use
        override fun onAvailable(network: Network) {
            networkCallbackInter?.OnClickEvent(0, context.isInternetConnected)
        }

        // lost network connection
        override fun onLost(network: Network) {
            super.onLost(network)
            networkCallbackInter?.OnClickEvent(0, context.isInternetConnected)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            networkRequest, networkCallback
        )
        // Passing null clears the listener without reporting anything, so callers must supply one
        // to hear about changes.
        checkConnectivity(null)
    }

    fun removeNetworkCallBack() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun checkConnectivity(networkCallbackInter: InternalPassDataEvent<Boolean>?) {
        this.networkCallbackInter = networkCallbackInter
        networkCallbackInter?.OnClickEvent(0, context.isInternetConnected)
    }
}
