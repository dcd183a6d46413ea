/*
 * Carries a serializable session-history filter of pod type and payment status.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import com.midetia.cosmopolitan.gridcore.PaymentStatus
import com.midetia.cosmopolitan.gridcore.PodType
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both keys.
 */
@Serializable
data class SessionHistoryRequest(
    val podType: PodType,
    val paymentStatus :PaymentStatus
)
