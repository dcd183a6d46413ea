/*
 * Runs on each OkHttp request, reads the stored user token and adds it as an Authorization header.
 * The header is added only when the request host equals the host parsed from baseUrl. Requests to
 * any other host pass through unchanged.
 */
package com.obbetia.network.helpers

import android.net.Uri
import com.obbetia.common.datastore.SessionManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a bearer token, but only to requests for the app backend host (the base URL setting).
 */
class AuthInterceptor(private val sessionManager: SessionManager, private val baseUrl: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val newBuilder = original.newBuilder()
        // If baseUrl has no parsable host, this is null and never equals the request host, so no
        // header is ever added.
        val host = Uri.parse(baseUrl).host
        if (original.url.host == host) {
            // runBlocking blocks the OkHttp thread until the token flow emits once. firstOrNull
            // gives null if the flow ends empty.
            runBlocking {
                // A missing or blank token skips the header, so the request is sent without an
                // empty "Bearer " value.
                val bearerToken = sessionManager.userTokenFlow.firstOrNull()?.takeIf { it.isNotBlank() }
                bearerToken?.let {
                    val bearerTokenStr = "Bearer $it"
                    newBuilder.addHeader("Authorization", bearerTokenStr)
                }
            }
        }
        return chain.proceed(newBuilder.build())
    }
}
