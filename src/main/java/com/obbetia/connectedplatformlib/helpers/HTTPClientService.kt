package com.obbetia.connectedplatformlib.helpers

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

/**
 * The one client shared by every connected-platform request: JSON bodies through the lenient json
 * configuration, logging through printLogs.
 */
object HTTPClientService {
    val httpClient: HttpClient = HttpClient {
        install(ContentNegotiation) {
            json(json)
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    printLogs(message)
                }
            }
            level = LogLevel.ALL
        }
    }
}
