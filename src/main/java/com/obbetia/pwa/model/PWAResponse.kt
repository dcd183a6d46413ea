/*
 * Generic serializable wrapper with type and event strings and a nullable payload; defaults make
 * every field optional when decoding.
 */
package com.obbetia.pwa.model

import kotlinx.serialization.Serializable

@Serializable
class PWAResponse<T>(
    var type: String = "",
    var event: String = "",
    var data: T? = null,
)
