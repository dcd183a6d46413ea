/*
 * Two-valued outcome of a payment request.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class RequestPaymentStatus {
    SUCCESS,
    FAILED
}
