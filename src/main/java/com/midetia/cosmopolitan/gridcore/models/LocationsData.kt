/*
 * Holds one location's name, address, identifiers, open state, timings, fares, coordinates and
 * charger counts as an immutable value, reusing help info, connector types and a nested item from
 * LocationsV2Item.
 */
package com.midetia.cosmopolitan.gridcore.models

import com.midetia.cosmopolitan.gridcore.PointStatus
import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, only the four fields that have defaults may be left out of decoded
 * input, and any other missing field makes decoding fail; the per-status charger counts are
 * separate values, so nothing here checks that they add up to the total.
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
    val connectorType: List<LocationsV2Item.ConnectorType> = emptyList(),
    val isPayable: Boolean = true,
    val energyBasedTariffAmount : String,
    val energyBaseFareText: String,
    val fareDisplayText: String,
    val currency: String,
    val timeBasedFareText: String,
    val timeBasedTariffAmount: String,
    val partyId: String,
    val partyIdIconUrl: String? = null,
    val locationsV2Item: LocationsV2Item? = null
)
