/*
 * Turns a two-argument success callback into a one-argument one, reading responseTime.element at
 * call time, so it passes whatever value the shared ref holds then.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData

import kotlin.jvm.internal.Ref

class AdminVehicleSuccess(
    val success: (requestCompletionTime: Double, data: UserVehiclesData) -> Unit,
    val responseTime: Ref.DoubleRef
) : (UserVehiclesData) -> Unit {
    override fun invoke(data: UserVehiclesData) {
        success(responseTime.element, data)
    }

}
