package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class UserVehiclesListCallback(
    private val success: (Double, List<UserVehiclesData>) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<UserVehiclesData>) -> Unit {

    /**
     * The time is read from the shared Ref when the list arrives, not when this callback is built.
     */
    override fun invoke(it: List<UserVehiclesData>) {
        success(responseTime.element, it)
    }
}
