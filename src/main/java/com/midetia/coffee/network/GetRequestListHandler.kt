/*
 * Adapts a list consumer to the success callback, passing the reference's response time as read
 * when each list arrives.
 */
package com.midetia.coffee.network

import kotlin.jvm.internal.Ref

class GetRequestListHandler(
    private val success: (responseTime: Double, list: Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        success(responseTime.element, data)
    }

}
