/*
 * Serializable one-day entry holding the day, start and end times as strings, and a closed flag,
 * all nullable.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class TimingsDetails(
    var id: Int?=null,
    var day: String?=null,
    var startTime: String? = null,
    var endTime: String? = null,
    var closed: Boolean? = null
)
