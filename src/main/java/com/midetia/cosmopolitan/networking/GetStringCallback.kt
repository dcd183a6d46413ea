/*
 * Forwards a possibly null string; the success callback here accepts a nullable value, unlike the
 * other callbacks.
 */
package com.midetia.cosmopolitan.networking

class GetStringCallback(
    private val success: (timeTaken: Double, Any?) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(it: String?) {
         success(responseTime, it)
    }
}
