/*
 * Holds the lazily built shared Json configuration and the switch-gated log printer.
 */
@file:JvmName("HTTPClientServiceKt")

package com.midetia.cosmopolitan.helpers

import kotlinx.serialization.json.Json

val json: Json by lazy {
    Json {
        prettyPrint = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        // Null properties are left out when encoding.
        explicitNulls = false
        ignoreUnknownKeys = true
    }
}

fun printLogs(message: String) {
    if (ServerURL.shouldPrintLogs()) {
        println("COSMO::>>$message")
    }
}
