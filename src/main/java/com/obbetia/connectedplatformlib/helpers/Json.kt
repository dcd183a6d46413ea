package com.obbetia.connectedplatformlib.helpers

import kotlinx.serialization.json.Json

/**
 * Lenient configuration shared by the client and the encode/decode helpers: unknown keys are
 * ignored, invalid values fall back to defaults, nulls are not written.
 */
val json: Json by lazy {
    Json {
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
        ignoreUnknownKeys = true
    }
}
