/*
 * Adapts converted vehicle data to the success callback, pairing each vehicle with the response
 * time held in the DoubleRef.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData

import kotlin.jvm.internal.Ref

internal class CustomVehicleDataCallback(
    private val success: (responseTime: Double, data: Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (UserVehiclesData) -> Unit {
    override fun invoke(vehicle: UserVehiclesData) {
        success(responseTime.element, vehicle)
    }
}
