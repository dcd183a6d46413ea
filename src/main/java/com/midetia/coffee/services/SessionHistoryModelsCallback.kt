/*
 * Forwards a models list to success, with the response time read from the shared Ref when invoked.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.ModelsData
import kotlin.jvm.internal.Ref

class SessionHistoryModelsCallback(private val success: (Double, Any)->Unit, private val responseTimeRef: Ref.DoubleRef) : (List<ModelsData>) -> Unit {
    override fun invoke(models: List<ModelsData>) {
        success(responseTimeRef.element, models)
    }
}
