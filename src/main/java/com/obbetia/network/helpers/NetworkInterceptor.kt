/*
 * Fails each OkHttp request early with NoInternetException when the monitor reports no connection;
 * otherwise it forwards the request untouched.
 */
package com.obbetia.network.helpers

import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor(private val networkMonitor: NetworkMonitor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (networkMonitor.isCurrentlyConnected().not())
            throw NoInternetException()
        return chain.proceed(chain.request())
    }
}
