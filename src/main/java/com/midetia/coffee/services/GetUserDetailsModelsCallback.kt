/*
 * Adapts a one-argument model-list callback into the success callback, pairing the list with a
 * response time from a shared holder.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.ModelsData
import kotlin.jvm.internal.Ref

class GetUserDetailsModelsCallback (
    private val success: (responseTime: Double, modelList: List<ModelsData>?) -> Unit,
    private val responseTime: Ref.DoubleRef
): (List<ModelsData>) -> Unit {
    override fun invoke(list: List<ModelsData>) {
        // The time is read when this runs, so a value set after construction is passed on.
        success.invoke(responseTime.element, list)
    }
}
