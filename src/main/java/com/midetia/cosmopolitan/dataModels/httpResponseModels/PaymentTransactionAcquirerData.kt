/*
 * Maps the JSON key bank_transaction_id to a nullable string, which becomes an empty string when
 * the key is absent.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransactionAcquirerData(
    @SerialName("bank_transaction_id")
    val bankTransactionID: String? = ""
)
