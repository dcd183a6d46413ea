/*
 * Turns a list consumer into a success call, forwarding the list with the reference's current
 * response time.
 */
package com.midetia.coffee.network

import kotlin.jvm.internal.Ref

class GetRequestListHandlerAlt(
    private val success: (responseTime: Double, list: Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        success(responseTime.element, data)
    }

}
