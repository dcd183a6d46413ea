package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes a payload that omits a field to
 * an empty string, false, 0 or null instead of failing; location and db stay null when absent,
 * which callers can tell apart from an empty db list.
 */
@Serializable
data class LocationsV2Item(
    val locId: String = "",
    val locAvailabilityStatus: String = "",
    val lastAvailabilityTime: String = "",
    val locAvailabilityMsg: String = "",
    val level: String = "",
    val isOffline: Boolean = false,
    val location: Location? = null,
    val db: List<Db>? = null
) {
    // Database and pod status fields.
    @Serializable
    data class Db(
        val dbUuid: String = "",
        val dbId: String = "",
        val dbStatus: String = "",
        val dbStatusLastPublished: String = "",
        val podName: String? = null,
        val podId: String = "",
        val podStatus: String = "",
        val podUuid: String = "",
        val podStatusMsg: String = "",
        val podStatusCode: Int = 0,
        val podType: String = "",
        val podGeneration: String = "",
        val podTariff: String = "",
        val podStatusLastPublished: String = "",
        val isPodOffline: Boolean = false
    )

    /**
     * Has no members of its own; the serialization plugin adds serializer() to this companion.
     */
    companion object {

    }
}
