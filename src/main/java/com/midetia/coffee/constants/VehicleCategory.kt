/*
 * Vehicle categories, each with its wheel-count code string in type.
 */
package com.midetia.coffee.constants

enum class VehicleCategory(val type: String) {
    TWO_WHEELER("2_wheeler"),
    THREE_WHEELER("3_wheeler"),
    FOUR_WHEELER("4_wheeler")
}
