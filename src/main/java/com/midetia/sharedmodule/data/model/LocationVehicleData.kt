/*
 * Five required strings describing a location, a vehicle and session data.
 */
package com.midetia.sharedmodule.data.model

class LocationVehicleData(
    val locationName: String,
    val locationAddress: String,
    val vehicleCategory: String,
    val vehicleSelected: String,
    val sessionData: String
)
