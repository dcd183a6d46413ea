/*
 * Forwards a makers list to success, with the response time read from the shared Ref when invoked.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.MakersData
import kotlin.jvm.internal.Ref

class SessionHistoryMakersCallback(private val success: (Double, Any)->Unit, private val responseTimeRef: Ref.DoubleRef) : (List<MakersData>) -> Unit {
    override fun invoke(makers: List<MakersData>) {
        success(responseTimeRef.element, makers)
    }
}
