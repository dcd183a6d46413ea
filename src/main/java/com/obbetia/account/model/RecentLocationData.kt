/*
 * Holds an address, its title and latitude/longitude as doubles, compared by value across all four
 * fields.
 */
package com.obbetia.account.model

data class RecentLocationData(
    val address: String,
    val addressTitle: String,
    val lat: Double,
    val lon: Double
)
