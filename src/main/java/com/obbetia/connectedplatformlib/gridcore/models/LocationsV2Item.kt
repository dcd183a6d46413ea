package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys still decode: absent coordinates become 0.0, and
 * absent address1 or plugType become empty rather than null, though an explicit JSON null still
 * decodes as null.
 */
@Serializable
class LocationsV2Item(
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
    val locationTags: List<String> = emptyList(),
    val dbs: List<Db> = emptyList(),
    val dbsAvailable: Int = 0,
    val dbsInUse: Int = 0,
    val dbsUnderMaintenance: Int = 0,
    val dbsOutOfOperatingHours: Int = 0,
    val dbsTotal: Int = 0,
    val tariffDetails: TariffDetails? = null,
    val plugType: List<String>? = emptyList(),
    val connectorType: List<ConnectorType> = emptyList(),
    val partyId: String = "",
    val partyIdIconUrl: String? = null,
    val cityId: String? = null,
    val locationHelpInfo: LocationHelpInfo? = null,
    val currentStage: String = ""
)
