/*
 * Passes each LocationsData list unchanged to the wrapped success callback, preceded by the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class AllIssuesSuccess2(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it)
    }
}
