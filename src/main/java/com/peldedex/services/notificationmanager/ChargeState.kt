/*
 * Holds the values that a single charging notification is rendered from.
 */
package com.peldedex.services.notificationmanager

import com.peldedex.services.NotificationChargeStatus

data class ChargeState(
    val timeRemaining: String = "",
    val soc: Int = 0,
    val state: NotificationChargeStatus,
    val progressBarColor: Int,
    val chargerType: String = "",
)
