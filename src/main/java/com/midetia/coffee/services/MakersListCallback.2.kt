package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.MakersData

import kotlin.jvm.internal.Ref

/**
 * Adapts a one-argument list callback to success, reading the response time when invoked.
 */
class MakersListCallback(
    private val success: (responseTime: Double, response: List<MakersData>) -> Unit,
    private val responseTime: Ref.DoubleRef,
) : (List<MakersData>) -> Unit {
    /**
     * Reads element at call time, so a time set after construction is still seen.
     */
    override fun invoke(it: List<MakersData>) {
        success(responseTime.element, it)
    }
}
