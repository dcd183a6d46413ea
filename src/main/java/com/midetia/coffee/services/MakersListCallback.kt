/*
 * Adapts a two-argument success callback into a makers-list callback, reading the shared
 * DoubleRef's time only when invoked.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.MakersData

import kotlin.jvm.internal.Ref

private class MakersListCallback(private val success: (Double, Any?) -> Unit, private val responseTime: Ref.DoubleRef) :
    Function1<List<MakersData>, Unit> {
    override fun invoke(makers: List<MakersData>) {
        success(responseTime.element, makers)
    }
}
