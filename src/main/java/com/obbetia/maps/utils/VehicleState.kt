package com.obbetia.maps.utils

/**
 * Each state carries a string; only RIDING's string is lowercase.
 */
enum class VehicleState(val state: String) {
    RIDING("riding"),
    STANDBY("Standby"),
    CHARGING("Charging"),
    SLEEP("Sleep"),
    SHUTDOWN("Shutdown")
}
