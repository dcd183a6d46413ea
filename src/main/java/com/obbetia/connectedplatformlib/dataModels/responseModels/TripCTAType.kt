package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * The action a trip-planner banner offers.
 */
@Serializable
enum class TripCTAType {
    CHARGER_SUGGESTION,
    INSTALL_CHARGER_ON_ROUTE
}
