/*
 * Duration, date, location and vehicle details of a charging session, held as strings and a
 * completion flag; none of the nine fields has a default.
 */
package com.midetia.sharedmodule.data.model

class DurationModel(
    val isSessionCompleted: Boolean,
    val hours: String,
    val minutes: String,
    val sessionDate: String,
    val locationName: String,
    val locationAddress: String,
    val selectedVehicle: String,
    val vehicleCategory: String,
    val chargingSessionData: String
)
