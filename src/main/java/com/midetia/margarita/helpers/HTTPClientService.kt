/*
 * Builds one shared Ktor HttpClient that encodes and decodes bodies with the shared json
 * configuration, adds a JSON Content-Type header to every request by default, and sends all
 * logging through printLogs, so traffic is printed only when ServerURL turns printing on.
 */
package com.midetia.margarita.helpers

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
    val httpClient: HttpClient = HttpClient() {

        install(ContentNegotiation) {
            json(json = json)
        }

        //  Add headers by default
        install(DefaultRequest) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }

        //  Add logs
        install(Logging){
            logger = object : Logger {
                override fun log(message: String) {
                    printLogs(message)
                }
            }
            // ALL also logs headers and bodies.
            level = LogLevel.ALL
        }
    }
}
