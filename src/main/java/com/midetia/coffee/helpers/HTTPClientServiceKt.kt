/*
 * Holds the shared lenient Json configuration and the log printer, which writes only when
 * ServerURL's stored log flag is true.
 */
@file:JvmName("HTTPClientServiceKt")

package com.midetia.coffee.helpers

import kotlinx.serialization.json.Json

val json by lazy { Json {
    prettyPrint = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
    // Unknown keys are skipped instead of failing decoding.
    ignoreUnknownKeys = true
} }

fun printLogs(message: String) {
    if (ServerURL.shouldPrintLogs()) {
        println("COFFEE::>>" + message)
    }
}
