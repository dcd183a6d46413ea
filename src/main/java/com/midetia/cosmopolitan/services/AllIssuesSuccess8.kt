/*
 * Passes a nullable String to the success callback with the stored response time, and a null
 * becomes an empty string.
 */
package com.midetia.cosmopolitan.services

class AllIssuesSuccess8(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        success(responseTime, it ?: "")
    }
}
