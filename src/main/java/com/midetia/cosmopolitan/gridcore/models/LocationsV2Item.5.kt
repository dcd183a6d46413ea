/*
 * Describes a location record decoded with kotlinx.serialization, holding coordinates, popular
 * times and a list of Db entries with pod status fields; every property has a default, so absent
 * keys decode without error.
 */
package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationsV2Item(
    val address: String? = null,
    val distance: Double? = 0.0,
    val locationUuid: String? = "",
    val name: String? = "",
    val coordinates: Coordinates? = null,
    val stationType:String? = "",
    val dbList: List<Db?>? = null,
    val popularTimes: List<PopularTime?>? = null,
) {
    /**
     * The empty companion object lets extension functions be declared on
     * LocationsV2Item.Companion.
     */
    companion object

    /**
     * Except podName, Db fields are non-null with empty or zero defaults, so absent keys yield ""
     * or 0 rather than null.
     */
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
    ) {
        companion object
    }
}
