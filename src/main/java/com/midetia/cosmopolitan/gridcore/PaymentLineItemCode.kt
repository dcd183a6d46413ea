/*
 * Payment line item codes; toPaymentLineItemsData matches each item's code against type.
 */
package com.midetia.cosmopolitan.gridcore

enum class PaymentLineItemCode(val type: String) {
    ENERGY("ENERGY_BASED"),
    TIME("TIME_BASED"),
    PARKING("PARKING_BASED"),
    TAXES("TAXES")
}
