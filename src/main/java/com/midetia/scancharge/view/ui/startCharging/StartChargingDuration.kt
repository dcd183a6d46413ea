/*
 * Holds mutable hours and minutes plus an isMinus flag, defaulting to zero, zero and true.
 */
package com.midetia.scancharge.view.ui.startCharging

class StartChargingDuration(
    var hours: Int = 0,
    var minutes: Int = 0,
    var isMinus: Boolean = true
)
