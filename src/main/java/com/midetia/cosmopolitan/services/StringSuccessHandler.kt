package com.midetia.cosmopolitan.services

/**
 * Accepts a nullable response and forwards it as a one-item list (empty for null) with the stored
 * response time.
 */
class StringSuccessHandler(private val  success:(Double, List<String>) -> Unit,private val responseTime: Double) :
    (String?) -> Unit {
    override fun invoke(response: String?) {
        success(responseTime, listOfNotNull(response))
    }
}
