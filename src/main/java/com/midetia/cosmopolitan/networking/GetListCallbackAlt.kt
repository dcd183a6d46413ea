/*
 * Forwards the list and the stored response time unchanged, the same as GetListCallback.
 */
package com.midetia.cosmopolitan.networking

class GetListCallbackAlt(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) :  (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        success(responseTime, it)
    }

}
