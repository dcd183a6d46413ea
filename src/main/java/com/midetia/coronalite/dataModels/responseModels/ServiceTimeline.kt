/*
 * Holds one timeline event for kotlinx.serialization; every field defaults to null, so absent keys
 * still decode.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Only the three event time fields are var, so they can be reassigned after decoding.
 */
@Serializable
data class ServiceTimeline (
	val active: Boolean? = null,
	val event: String? = null,
    var eventTimestamp: String? = null,
    var eventDate: String? = null,
    var eventTime: String? = null,
    val boltEvent: String? = null
)
