/*
 * Forwards a user vehicles list to success, with the response time read from the shared Ref when
 * invoked.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import kotlin.jvm.internal.Ref

class SessionHistoryVehiclesCallback(private val success: (Double, Any)->Unit, private val responseTimeRef: Ref.DoubleRef) : (List<UserVehiclesData>) -> Unit {
    override fun invoke(vehicles: List<UserVehiclesData>) {
        success(responseTimeRef.element, vehicles)
    }
}
