package com.obbetia.connectedplatformlib.gridcore.models

import com.obbetia.connectedplatformlib.gridcore.PointStatus
import kotlinx.serialization.Serializable

/**
 * Represents the essential data for a charging location.
 * This data class holds the characteristics of a charging location,
 * such as its name, address, status, and availability of charging points.
 *
 */
@Serializable
data class LocationsData(
    val locationName: String,
    val locationAddress: String,
    val locationID: Int,
    val locationUUID: String,
    val locationType: String,
    val pointsStatus: PointStatus,
    val pointsAvailableDescription: String,
    val isOpen: Boolean,
    val timings: String,
    val tags: List<String>,
    val latitude: Double,
    val longitude: Double,
    val locationHelpInfo: LocationsV2Item.LocationHelpInfo?,
    val dbTotalChargerCount: Int,
    val dbAvailableChargerCount: Int,
    val dbInUseChargerCount: Int,
    val dbClosedChargerCount: Int,
    val dbMaintenanceChargerCount: Int,
    val connectorType: List<LocationsV2Item.ConnectorType> = listOf(),
    val isPayable: Boolean = true,
    val energyBasedTariffAmount: String,
    val energyBaseFareText: String,
    val fareDisplayText: String,
    val currency: String,
    val timeBasedFareText: String,
    val timeBasedTariffAmount: String,
    val partyId: String,
    val partyIdIconUrl: String? = null,
    val locationsV2Item: LocationsV2Item? = null
)
