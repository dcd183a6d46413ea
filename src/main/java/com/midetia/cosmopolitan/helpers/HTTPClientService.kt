/*
 * Supplies a Ktor HTTP client that encodes and decodes bodies with the shared json configuration
 * and marks every request as JSON. All logging goes through printLogs, so nothing prints unless
 * ServerURL has logging switched on.
 */
package com.midetia.cosmopolitan.helpers

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

internal object HTTPClientService {
    // Builds a new client on every access
    val httpClient: HttpClient
        get() = HttpClient {
            install(ContentNegotiation) { json(json) }
            install(DefaultRequest) { header(HttpHeaders.ContentType, ContentType.Application.Json) }
            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        printLogs(message)
                    }
                }
                // ALL logs headers and bodies, which printLogs still drops while the log switch is
                // off.
                level = LogLevel.ALL
            }
        }
}
