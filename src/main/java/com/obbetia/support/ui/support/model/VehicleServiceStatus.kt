/*
 * Holds the display labels for a vehicle service's state and the vehicle manual web address.
 */
package com.obbetia.support.ui.support.model

enum class VehicleServiceStatus(val status:String) {
    ONGOING("Ongoing"),
    UPCOMING("Upcoming")
}

const val ATHER_VEHICLE_MANUAL = "https://manual.example/vehicle"
