/*
 * Passes any list, untyped, to the success callback with the stored response time.
 */
package com.midetia.cosmopolitan.networking

class GetListCallback(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) :  (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        success(responseTime, it)
    }
}
