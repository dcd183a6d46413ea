/*
 * Builds one shared Ktor HttpClient that encodes and decodes bodies with the project-wide json
 * configuration, adds a JSON Content-Type header to every request by default, and sends its
 * request and response logging through printLogs.
 */
package com.midetia.coffee.helpers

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

object HTTPClientService {

    val httpClient = HttpClient {
        install(ContentNegotiation) {
            json(json)
        }
        install(DefaultRequest) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    printLogs(message)
                }
            }
            // ALL includes headers and bodies, but printLogs still writes nothing unless the
            // stored log flag is on.
            level = LogLevel.ALL
        }
    }
}
