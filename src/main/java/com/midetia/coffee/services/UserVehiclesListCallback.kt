/*
 * Wraps the success callback as a one-argument user-vehicles callback. The response time is read
 * from the shared holder at call time, so a value set after construction is the one reported.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData

import kotlin.jvm.internal.Ref

class UserVehiclesListCallback(
    private val success: (responseTime: Double, response: List<UserVehiclesData>) -> Unit,
    private val responseTime: Ref.DoubleRef,
) : (List<UserVehiclesData>) -> Unit {
    override fun invoke(vehicles: List<UserVehiclesData>) {
        success(responseTime.element, vehicles)
    }
}
