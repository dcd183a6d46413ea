package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional: a missing field
 * decodes to its default. Missing coordinates therefore read as 0.0, counts as 0, and address1 as
 * an empty string, not null.
 */
@Serializable
data class LocationsV2Item(
    val name: String = "",
    val infraType: String = "",
    val locationType: String? = null,
    val uuid: String = "",
    val address1: String? = "",
    val address2: String? = null,
    val addressHelpText: String? = null,
    val city: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timings: List<Timing>? = null,
    val area: String? = null,
    val isOpenNow: Boolean = false,
    val closingIn: String? = null,
    val nextOpening: String? = null,
    val locationTags: List<String> = listOf(),
    val dbs: List<Db> = listOf(),
    val dbsAvailable: Int = 0,
    val dbsInUse: Int = 0,
    val dbsUnderMaintenance: Int = 0,
    val dbsOutOfOperatingHours: Int = 0,
    val dbsTotal: Int = 0,
    val tariffDetails: TariffDetails? = null,
    val plugType: List<String>? = listOf(),
    val connectorType: List<ConnectorType> = listOf(),
    val partyId: String = "",
    val partyIdIconUrl: String? = null,
    val cityId: String? = null,
    val locationHelpInfo: LocationHelpInfo? = null,
    val currentStage: String = "",
) {

}
