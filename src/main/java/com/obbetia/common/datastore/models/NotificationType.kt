package com.obbetia.common.datastore.models

/**
 * Which switch of [Notifications] an update targets.
 */
enum class NotificationType {
    ALL_NOTIFICATIONS,
    CHARGING,
    NAVIGATION,
    CHARGING_STICKY,
    PRELOAD_MAPS,
}
