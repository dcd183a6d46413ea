package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Models used to get the Transaction details when the payment is success (or) failed
@Serializable
data class PaymentTransactionResponse(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val id: Int? = 0,
    val uuid: String? = "",
    @SerialName("pg_txn_id") val pgTransactionID: String? = "",
    @SerialName("pg_txn_amount") val pgTransactionAmount: String? = "",
    @SerialName("pg_txn_currency") val pgTransactionCurrency: String? = "",
    @SerialName("pg_txn_status") val pgTransactionStatus: String? = "",
    @SerialName("pg_order_id") val pgOrderID: String? = "",
    @SerialName("pg_txn_method") val pgTransactionMethod: String? = "",
    @SerialName("pg_txn_captured") val pgTransactionCaptured: Boolean? = false,
    @SerialName("pg_txn_card_id") val pgTransactionCardID: String? = "",
    @SerialName("pg_txn_bank") val pgTransactionBank: String? = "",
    @SerialName("pg_txn_email") val pgTransactionEmail: String? = "",
    @SerialName("pg_txn_contact") val pgTransactionContact: String? = "",
    @SerialName("pg_txn_notes") val pgTransactionNoted: PaymentTransactionNotes? = null,
    @SerialName("pg_txn_error_code") val pgTransactionErrorCode: Int? = 0,
    @SerialName("pg_txn_error_description") val pgTransactionErrorDescription: String? = "",
    @SerialName("pg_txn_error_source") val pgTransactionErrorSource: String? = "",
    @SerialName("pg_txn_error_step") val pgTransactionErrorStep: String? = "",
    @SerialName("pg_txn_error_reason") val pgTransactionErrorReason: String? = "",
    @SerialName("pg_txn_acquirer_data") val pgTransactionAcquirerData: PaymentTransactionAcquirerData? = null,
    @SerialName("pg_txn_createdAt") val pgTransactionCreatedAt: String? = "",
    @SerialName("pg_txn_vpa") val pgTransactionVPA: String? = "",
    @SerialName("pg_txn_wallet") val pgTransactionWallet: String? = ""
)
