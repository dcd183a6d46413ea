/*
 * Vehicle types with type strings; only FOUR_WHEELERS exists.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class VehicleType(val type: String) {
    FOUR_WHEELERS("4_wheeler")
}
