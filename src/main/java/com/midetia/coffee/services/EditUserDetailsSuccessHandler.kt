/*
 * Adapts a two-argument success callback to take only vehicle data, reading the response time from
 * the shared ref when invoked rather than when constructed.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class EditUserDetailsSuccessHandler(
    private val success: (responseTime: Double, responseData: Any) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (UserVehiclesData) -> Unit {

    override fun invoke(userVehicles: UserVehiclesData) {
        success.invoke(responseTime.element, userVehicles)
    }
}
