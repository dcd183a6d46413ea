/*
 * Provides the lenient, unknown-key-tolerant JSON configuration for HTTP bodies, created on first
 * use, and a log printer gated by ServerURL's flag.
 */
package com.midetia.margarita.helpers

import kotlinx.serialization.json.Json

val json: Json by lazy {
    Json {
        prettyPrint = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        ignoreUnknownKeys = true
    }
}

fun printLogs(message: String){
    if (ServerURL.shouldPrintLogs()){
        println("COFFEE::>>${message}")
    }
}
