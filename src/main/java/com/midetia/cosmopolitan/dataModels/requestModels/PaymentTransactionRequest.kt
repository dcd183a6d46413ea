/*
 * Serializable pair of strings whose property names differ from serialized keys, payment_id and
 * req_payment_status.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransactionRequest(@SerialName("payment_id") val paymentID: String,@SerialName("req_payment_status") val requestPaymentStatus: String)
