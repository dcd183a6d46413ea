/*
 * Describes one location record decoded from JSON by kotlinx.serialization, where each @SerialName
 * maps a snake_case key onto a Kotlin property. Besides address, coordinates and opening status,
 * it carries counts of dbs by state, tags, plug and connector type lists, and nested TariffDetails
 * and LocationHelpInfo values.
 */
package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to an empty string, zero,
 * false, an empty list or null instead of failing. Missing coordinates therefore read as 0.0, 0.0,
 * and the dbs counters are kept as given, with no check that they add up to dbsTotal.
 */
@Serializable
data class LocationsV2Item(
    @SerialName("name")
    val name: String = "",
    @SerialName("infra_type")
    val infraType: String = "",
    @SerialName("location_type")
    val locationType: String? = null,
    @SerialName("uuid")
    val uuid: String = "",
    @SerialName("address_1")
    val address1: String? = null,
    @SerialName("address_2")
    val address2: String? = null,
    @SerialName("address_help_text")
    val addressHelpText: String? = null,
    @SerialName("city")
    val city: String = "",
    @SerialName("latitude")
    val latitude: Double = 0.0,
    @SerialName("longitude")
    val longitude: Double = 0.0,
    @SerialName("timings")
    val timings: List<String>? = null,
    @SerialName("area")
    val area: String? = null,
    @SerialName("is_open_now")
    val isOpenNow: Boolean = false,
    @SerialName("closing_in")
    val closingIn: String? = null,
    @SerialName("next_opening")
    val nextOpening: String? = null,
    @SerialName("location_tags")
    val locationTags: List<String> = emptyList(),
    @SerialName("dbs")
    val dbs: List<String> = emptyList(),
    @SerialName("dbs_available")
    val dbsAvailable: Int = 0,
    @SerialName("dbs_in_use")
    val dbsInUse: Int = 0,
    @SerialName("dbs_under_maintenance")
    val dbsUnderMaintenance: Int = 0,
    @SerialName("dbs_out_of_operating_hours")
    val dbsOutOfOperatingHours: Int = 0,
    @SerialName("dbs_total")
    val dbsTotal: Int = 0,
    @SerialName("tariff_details")
    val tariffDetails: TariffDetails? = null,
    @SerialName("plug_type")
    val plugType: List<String>? = null,
    @SerialName("connector_type")
    val connectorType: List<String> = emptyList(),
    @SerialName("party_id")
    val partyId: String = "",
    @SerialName("party_id_icon_url")
    val partyIdIconUrl: String? = null,
    @SerialName("city_id")
    val cityId: String? = null,
    @SerialName("location_help_info")
    val locationHelpInfo: LocationHelpInfo? = null,
    @SerialName("current_stage")
    val currentStage: String = ""
)
