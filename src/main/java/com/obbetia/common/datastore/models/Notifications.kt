package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * The user's notification switches as kept in the session (see [NotificationType]).
 */
@Serializable
data class Notifications(
    val allNotifications: Boolean = true,
    val charging: Boolean = true,
    val navigation: Boolean = true,
    val chargingSticky: Boolean = true,
    val preloadMaps: Boolean = false,
)
