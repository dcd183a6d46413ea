/*
 * Enum of parking kinds; it holds the single value FREE.
 */
package com.midetia.cosmopolitan.gridcore

enum class ParkingType {
    FREE
}
