/*
 * Mutable hours and minutes holder with a sign flag, which is negative by default.
 */
package com.midetia.sharedmodule

class StartChargingDuration(
    var hours: Int = 0,
    var minutes: Int = 0,
    var isMinus : Boolean = true
)
