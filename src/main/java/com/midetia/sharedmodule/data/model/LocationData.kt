/*
 * Required, read-only location name and address pair.
 */
package com.midetia.sharedmodule.data.model

class LocationData(
    val locationName: String,
    val locationAddress: String
)
