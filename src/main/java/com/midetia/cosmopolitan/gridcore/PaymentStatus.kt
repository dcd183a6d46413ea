/*
 * Payment status filter: PENDING carries "pending" and ALL takes the default type.
 */
package com.midetia.cosmopolitan.gridcore

enum class PaymentStatus(val type: String ="") {
    PENDING(type = "pending"),
    ALL()
}
