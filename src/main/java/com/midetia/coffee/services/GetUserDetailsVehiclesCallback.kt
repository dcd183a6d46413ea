/*
 * Wraps the success callback so a plain vehicle-list callback also delivers the response time kept
 * in a shared holder.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class GetUserDetailsVehiclesCallback(
    val success: (responseTime: Double, vehicleList: List<UserVehiclesData>?) -> Unit,
    val responseTime: Ref.DoubleRef
): (List<UserVehiclesData>) -> Unit{
    /**
     * Reads the holder's element at invocation, not at construction.
     */
    override fun invoke(list: List<UserVehiclesData>) = success.invoke(responseTime.element, list)
}
