/*
 * Adapts a makers-list callback to the shared success callback, passing the stored response time
 * first.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.MakersData

class MakersCallback(private val success:(Double, Any?) -> Unit, val responseTime:Double): (List<MakersData>) -> Unit{
    override fun invoke(makers: List<MakersData>) {
        success(responseTime, makers)
    }
}
