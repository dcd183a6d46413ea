/*
 * Hands a received LinkedHashMap to the success handler along with the response time.
 */
package com.midetia.coffee.network

import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class GetMapSuccessCallback(
    private val success: (Double, Any?) -> Unit,
    private val responseTime: Ref.DoubleRef
) : Function1<LinkedHashMap<*, *>, Unit> {
    override fun invoke(data: LinkedHashMap<*, *>) {
        // The handler receives the map only as Any?, so it has to cast it to use it as a map.
        success(responseTime.element, data)
    }
}
