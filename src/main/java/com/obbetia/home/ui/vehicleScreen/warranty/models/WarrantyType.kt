/*
 * Names the three warranty kinds a WarrantyDetails entry can carry.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.models

enum class WarrantyType {
    VEHICLE,
    BATTERY,
    CHARGER
}
