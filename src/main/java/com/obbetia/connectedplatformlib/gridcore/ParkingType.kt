/*
 * Enumerates parking types; FREE is the only constant.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class ParkingType {
    FREE
}
