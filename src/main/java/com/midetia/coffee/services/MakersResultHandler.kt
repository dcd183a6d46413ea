/*
 * Adapts a success callback into a one-argument makers handler that forwards the list together
 * with a fixed response time.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.MakersData

internal class MakersResultHandler(
        private val success: (Double, Any?) -> Unit,
        private val responseTime: Double
    ): (List<MakersData>) -> Unit {
    override operator fun invoke(makers: List<MakersData>) {
        success(responseTime, makers)
    }
}
