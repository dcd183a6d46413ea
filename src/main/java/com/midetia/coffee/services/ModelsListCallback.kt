/*
 * Wraps the two-argument success callback as a one-argument models-list callback, reading the
 * response time from the shared holder at call time rather than at construction.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.ModelsData

import kotlin.jvm.internal.Ref

class ModelsListCallback(
    private val success: (responseTime: Double, response: List<ModelsData>) -> Unit,
    private val responseTime: Ref.DoubleRef,
) : (List<ModelsData>) -> Unit {
    override fun invoke(models: List<ModelsData>) {
        success(responseTime.element, models)
    }
}
