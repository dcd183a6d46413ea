/*
 * Turns a two-argument success callback into a one-argument one, passing each LocationsData list
 * on with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class AllIssuesSuccess1(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it)
    }
}
