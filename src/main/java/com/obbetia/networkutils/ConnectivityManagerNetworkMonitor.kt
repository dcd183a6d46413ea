/*
 * Reports whether the device has validated internet access, both as a stream and as one-off
 * checks. Each collection of the online flow registers a ConnectivityManager callback for networks
 * with internet and validated capabilities and emits the current state at once. It then emits true
 * for each newly available network and, on a loss, whether any tracked network remains. The
 * callback is unregistered when collection stops, and conflation keeps only the latest state for
 * slow collectors. The other checks either read the active network's capabilities synchronously or
 * run an HTTP or ping probe on the IO dispatcher.
 */
package com.obbetia.networkutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.obbetia.common.utils.Dispatchers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import timber.log.Timber

class ConnectivityManagerNetworkMonitor @Inject constructor(
        private val context: Context,
) : NetworkMonitor {

    /**
     * Resolved on first use and may be null; then the flow emits false once and completes, and
     * isCurrentlyConnected returns false.
     */
    private val connectivityManager by lazy {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    }

    private val request by lazy {
        NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
    }

    /**
     * Cold flow: every collector gets its own callback registration, released in awaitClose when
     * that collection ends.
     */
    private val onlineFlow: Flow<Boolean> = callbackFlow {
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }

        val callback = object : ConnectivityManager.NetworkCallback() {
            // Networks currently reported as available; online while any remain.
            private val networks: MutableSet<Network> = mutableSetOf()

            override fun onAvailable(network: Network) {
                this.networks += network
                trySend(true)
            }

            // Example: with networks A and B tracked, losing A emits true, then losing B emits
            // false.
            override fun onLost(network: Network) {
                this.networks -= network
                trySend(networks.isNotEmpty())
            }
        }

        connectivityManager!!.registerNetworkCallback(request, callback)
        // Emits the present state right after registering, so collectors get a value even when no
        // callback fires.
        channel.trySend(connectivityManager!!.isCurrentlyConnected)

        awaitClose {
            connectivityManager!!.unregisterNetworkCallback(callback)
        }
    }
            .catch { Timber.e(it) }
            .conflate()

    private val ConnectivityManager.isCurrentlyConnected: Boolean
        get() {
            val activeNetwork = this.activeNetwork ?: return false
            val networkCapabilities = this.getNetworkCapabilities(activeNetwork)
            return networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

    override fun isOnline(): Flow<Boolean> = onlineFlow

    override fun isCurrentlyConnected(): Boolean = connectivityManager?.isCurrentlyConnected == true

    suspend fun isInternetAvailable(): Boolean = withContext(Dispatchers.io) {
        val connection =
                URL("http://clients3.google.com/generate_204").openConnection() as HttpURLConnection

        // A connect attempt that exceeds 1000 ms throws an IOException, which the catch below
        // turns into false.
        connection.connectTimeout = 1000

        var isInternetAvailable = false

        try {
            connection.connect()
            // Only an HTTP 204 reply counts as available; any other status leaves the result
            // false.
            if (connection.responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                isInternetAvailable = true
            }

        } catch (e: IOException) {
            isInternetAvailable = false
        } finally {
            // Runs on both the success and failure paths, so the connection is always released.
            connection.disconnect()
        }

        return@withContext isInternetAvailable
    }

    suspend fun isPingSuccessful(): Boolean = withContext(Dispatchers.io) {

        var isPingSuccessful = false

        try {
            // Sends one ping with a short deadline; exit code 0 means a reply arrived, and any
            // other code leaves false. waitFor blocks this IO thread until the process exits.
            if (Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 0.5 8.8.8.8").waitFor() == 0) {
                isPingSuccessful = true
            }
        } catch (e: IOException) {
            isPingSuccessful = false
        }

        return@withContext isPingSuccessful
    }
}
