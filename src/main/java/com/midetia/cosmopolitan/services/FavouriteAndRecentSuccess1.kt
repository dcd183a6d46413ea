/*
 * Hands each LocationsData list unchanged to the wrapped success callback, together with the
 * response time stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FavouriteAndRecentSuccess1(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it)
    }
}
