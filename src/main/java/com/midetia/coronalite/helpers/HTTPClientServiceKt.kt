/*
 * Provides one lazily built Json instance that accepts lenient input, unknown keys and missing
 * nullable fields.
 */
@file:JvmName("HTTPClientServiceKt")

package com.midetia.coronalite.helpers

import kotlinx.serialization.json.Json

val json : Json by lazy {
    Json {
        prettyPrint = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
        ignoreUnknownKeys = true
    }
}
