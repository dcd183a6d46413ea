/*
 * Scanned scooter details; vin defaults to the literal text vin, not to empty.
 */
package com.midetia.sharedmodule.data.model

data class ScanScooterDetails(
    var vin: String? = "vin",
    var registration: String? = "",
    var scooterId: Int? = 0
)
