/*
 * Vehicle kinds, holding only FOUR_WHEELERS with type "4_wheeler".
 */
package com.midetia.cosmopolitan.gridcore

enum class VehicleType(val type: String) {
    FOUR_WHEELERS(type ="4_wheeler")
}
