/*
 * Charging session outcomes, each carrying its display text in type.
 */
package com.midetia.coffee.constants

enum class SessionChargingStatus(val type: String){
    INTERRUPTED("Interrupted"),
    FAILED("Failed"),
    COMPLETED("Completed")
}
