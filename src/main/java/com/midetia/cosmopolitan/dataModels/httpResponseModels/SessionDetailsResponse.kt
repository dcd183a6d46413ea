/*
 * Decodes the JSON reply for a session, which carries session, payment and error parts side by
 * side.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A field absent from the JSON takes its default, so both flags read false and the three detail
 * objects read null.
 */
@Serializable
data class SessionDetailsResponse(
    @SerialName("cumulative_flow_enabled")
    val isCumulativeFlowEnabled: Boolean? = false,
    @SerialName("session_details")
    val sessionDetails: SessionDetails? = null,
    @SerialName("payment_details")
    val paymentDetails: PaymentDetails?= null,
    @SerialName("error")
    val errorDetails: ErrorDetails? = null,
    @SerialName("is_error")
    val isError: Boolean? = false
)
