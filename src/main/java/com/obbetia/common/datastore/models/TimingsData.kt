/*
 * Serializable timings record whose id, info text and list of day entries all default to null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class TimingsData(
    var id: Int?=null,
    var info: String? = null,
    var days: List<TimingsDetails>? = null
)
