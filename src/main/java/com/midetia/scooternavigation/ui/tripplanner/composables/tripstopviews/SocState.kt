/*
 * Enumerates four values, LOW, MEDIUM, HIGH and NONE, visible only within this module.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

internal enum class SocState {
    LOW,
    MEDIUM,
    HIGH,
    NONE
}
