/*
 * Forwards a received model list, with a response time, to the generic success handler.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.ModelsData
import kotlin.jvm.internal.Ref

class ModelsDataCallback(
    private val success: (Double, Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<ModelsData>) -> Unit {
    override fun invoke(models: List<ModelsData>) {
        // The time is read from the ref when this runs, not when the callback was built.
        success.invoke(responseTime.element, models)
    }
}
