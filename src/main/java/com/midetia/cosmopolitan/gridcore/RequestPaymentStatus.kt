/*
 * Outcome of a payment request, which is either SUCCESS or FAILED.
 */
package com.midetia.cosmopolitan.gridcore

enum class RequestPaymentStatus {
    SUCCESS, FAILED
}
