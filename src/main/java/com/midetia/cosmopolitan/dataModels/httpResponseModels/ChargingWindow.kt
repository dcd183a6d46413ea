/*
 * Holds one charging-window response decoded by kotlinx.serialization, which maps each snake_case
 * JSON key to a property and decodes the nested session, payment-order, pod-status, remote-start
 * and range objects within it.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a key whose property has a default may be missing, but the four
 * properties without one must have their keys present, even as null. An explicit JSON null
 * replaces a default such as false.
 */
@Serializable
data class ChargingWindow(
    @SerialName("active_session_exists")
    val activeSessionExists: Boolean? = false,
    @SerialName("allow_remote_start")
    val allowRemoteStart: Boolean? = false,
    @SerialName("display_remote_start")
    val displayRemoteStart: Boolean? = false,
    @SerialName("interrupted_charging_session")
    val interruptedChargingSession: InterruptedChargingSession?,
    @SerialName("is_window_open")
    val isWindowOpen: Boolean? = false,
    @SerialName("ongoing_charging_session")
    val ongoingChargingSession: OngoingChargingSession? = null,
    @SerialName("payment_orders")
    val paymentOrders: List<PaymentOrder>? = listOf(),
    @SerialName("pod_status_info")
    val podStatusInfo: PodStatusInfo?,
    @SerialName("remote_start_data")
    val remoteStartData: RemoteStartData?,
    @SerialName("window_range")
    val windowRange: WindowRange?
)
