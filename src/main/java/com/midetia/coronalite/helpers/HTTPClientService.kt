/*
 * Builds one shared Ktor HttpClient that reads and writes bodies with the shared json settings. It
 * adds a JSON Content-Type header to every request by default and sends request and response logs
 * through printLogs. Because it lives in an object, the client is created on first access and then
 * reused.
 */
package com.midetia.coronalite.helpers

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

object HTTPClientService {    val httpClient =
    HttpClient {
        install(ContentNegotiation) {
            json(json)
        }
        install(DefaultRequest){
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
        //Set Logging for Request and Response
        install(Logging) {
            // LogLevel.ALL passes headers and bodies as well, and printLogs then decides whether
            // anything is printed.
            logger = object : Logger {
                override fun log(message: String) {
                        printLogs(message = message)
                }
            }
            level = LogLevel.ALL
        }
    }
}
