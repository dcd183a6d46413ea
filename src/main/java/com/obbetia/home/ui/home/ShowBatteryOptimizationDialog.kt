/*
 * Holds one mutable flag that is shared process-wide through a singleton object.
 */
package com.obbetia.home.ui.home

object ShowBatteryOptimizationDialog {
    var isBatteryUnrestrictedUsageDenied: Boolean = false
}
