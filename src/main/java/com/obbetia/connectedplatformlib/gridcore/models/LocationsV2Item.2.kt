package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the data of a location.
 */
@Serializable
data class LocationsV2Item(
    val name: String = "",
    @SerialName("infra_type")
    val infraType: String = "",
    @SerialName("location_type")
    val locationType: String? = "",
    val uuid: String = "",
    @SerialName("address_1")
    val address1: String? = "",
    @SerialName("address_2")
    val address2: String? = "",
    @SerialName("address_help_text")
    val addressHelpText: String? = "",
    val city: String = "",
    val latitude: Double = 0.00,
    val longitude: Double = 0.00,
    val timings: List<Timing>? = emptyList(),
    val area: String? = "",
    @SerialName("is_open")
    val isOpenNow: Boolean = false,
    @SerialName("closing_in")
    val closingIn: String? = "",
    @SerialName("next_opening")
    val nextOpening: String? = "",
    @SerialName("location_type_tags")
    val locationTags: List<String> = emptyList(),
    val dbs: List<Db> = emptyList(),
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
    val plugType: List<String>? = emptyList(),
    @SerialName("connector_type")
    val connectorType: List<ConnectorType> = emptyList(),
    @SerialName("partner_id")
    val partyId: String = "",
    @SerialName("partner_id_icon_url")
    val partyIdIconUrl: String? = "",
    @SerialName("city_id")
    val cityId: String? = "",
    @SerialName("location_help_info")
    val locationHelpInfo: LocationHelpInfo? = null,
    @SerialName("current_stage")
    val currentStage: String = ""
)
