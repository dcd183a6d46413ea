/*
 * Passes a received UserVehiclesData to the success handler along with the response time.
 */
package com.midetia.coffee.network

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class PostVehiclesSuccessCallback(
    private val success: (Double, Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : Function1<UserVehiclesData, Unit> {
    override fun invoke(vehicle: UserVehiclesData) {
        // The response time comes from the shared box when this runs, so it shows the latest value
        // written to it.
        success(responseTime.element, vehicle)
    }
}
