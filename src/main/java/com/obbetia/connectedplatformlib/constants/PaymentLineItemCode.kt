/*
 * Maps four payment line-item kinds to the code strings held in type.
 */
package com.obbetia.connectedplatformlib.constants

internal enum class PaymentLineItemCode(val type: String) {
    ENERGY("ENERGY_BASED"),
    TIME("TIME_BASED"),
    PARKING("PARKING_BASED"),
    TAXES("TAXES")
}
