/*
 * Payment states; ALL keeps the constructor's default type.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class PaymentStatus(val type: String = "") {
    PENDING("pending"),
    ALL
}
