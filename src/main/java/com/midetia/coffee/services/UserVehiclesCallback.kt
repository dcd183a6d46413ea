/*
 * Forwards a vehicle list, with a response time, to the generic success handler.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class UserVehiclesCallback(
    private val success: (Double, Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<UserVehiclesData>) -> Unit {
    override fun invoke(vehicles: List<UserVehiclesData>) {
        // Reads the shared ref at each call, so a time written after construction is the one
        // reported.
        success.invoke(responseTime.element, vehicles)
    }
}
