package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.Serializable

/**
 * A location with its name, address, coordinates, opening state,
 * counts of dbs by state and related details.
 */
@Serializable
data class LocationsV2Item(
    val name: String,
    val infraType: String,
    val locationType: String?,
    val uuid: String,
    val address1: String?,
    val address2: String?,
    val addressHelpText: String?,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val timings: List<Timing>?,
    val area: String?,
    val isOpenNow: Boolean,
    val closingIn: String?,
    val nextOpening: String?,
    val locationTags: List<String>,
    val dbs: List<Db>,
    val dbsAvailable: Int,
    val dbsInUse: Int,
    val dbsUnderMaintenance: Int,
    val dbsOutOfOperatingHours: Int,
    val dbsTotal: Int,
    val tariffDetails: TariffDetails?,
    val plugType: List<String?>?,
    val connectorType: List<ConnectorType>,
    val partyId: String,
    val partyIdIconUrl: String?,
    val cityId: String?,
    val locationHelpInfo: LocationHelpInfo?,
    val currentStage: String
)
