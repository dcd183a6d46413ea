package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.ModelsData
import kotlin.jvm.internal.Ref

class ModelsListCallback(
    private val success: (Double, List<ModelsData>) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<ModelsData>) -> Unit {

    /**
     * Reads the shared holder at call time, so the duration passed is whatever was written before
     * delivery.
     */
    override fun invoke(it: List<ModelsData>) {
        success(responseTime.element, it)
    }
}
