/*
 * Decodes a user's pending payments, split into a semi-private section and a public section, along
 * with a cumulative-flow flag.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingPaymentsByUserResponse(
    @SerialName("cumulative_flow_enabled")
    val isCumulativeFlowEnabled: Boolean ?= false,

    @SerialName("semi-private")
    val semiPrivate: PendingLEVPaymentResponse ?= null,

    @SerialName("public")
    val public: PendingGridPaymentResponse ?= null,
)
