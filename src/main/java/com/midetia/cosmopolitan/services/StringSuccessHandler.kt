package com.midetia.cosmopolitan.services

/**
 * Accepts a nullable response and forwards it with the stored response time.
 */
class StringSuccessHandler(private val  success:(Double, List<String>) -> Unit,private val responseTime: Double) :
    (String?) -> Unit {
    override fun invoke(response: String?) {
        success(responseTime, response as List<String>)
    }
}
