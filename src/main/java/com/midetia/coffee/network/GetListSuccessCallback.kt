/*
 * Passes a received list on to the success handler along with a response time.
 */
package com.midetia.coffee.network

import kotlin.jvm.internal.Ref

class GetListSuccessCallback(private val success:(Double, Any?)-> Unit, private val responseTime : Ref.DoubleRef)
    : Function1<List<*>, Unit> {
    override fun invoke(data: List<*>) {
        // The response time is read from the shared box when this runs, not when it is built.
        success(responseTime.element, data)
    }
}
