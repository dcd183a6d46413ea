/*
 * Holds a scooter's VIN, id, name and model as plain strings.
 */
package com.obbetia.firebase.datamodels

data class ScooterData(
    val vin:String,
    val bikeId: String,
    val bikeName: String,
    val bikeModel:String
)
