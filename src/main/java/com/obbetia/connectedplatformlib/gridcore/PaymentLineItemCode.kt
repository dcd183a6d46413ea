/*
 * Type strings that toPaymentLineItemsData matches against line item codes.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class PaymentLineItemCode(val type: String) {
    ENERGY("ENERGY_BASED"),
    TIME("TIME_BASED"),
    PARKING("PARKING_BASED"),
    TAXES("TAXES")
}
