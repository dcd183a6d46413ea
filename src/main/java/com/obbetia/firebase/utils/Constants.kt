package com.obbetia.firebase.utils

/**
 * Analytics event names, parameter keys and values logged by AppUpdateUtil.
 */
object Constants {
    //keys
    const val NEW_APP_VERSION = "new_app_version"
    const val FORCE_UPDATE = "force_update"
    const val ACTION_TYPE = "action_type"
    /**
     * UPDATE and CANCEL are values of ACTION_TYPE, not keys.
     */
    const val UPDATE = "update"
    const val CANCEL = "cancel"

    object Event {
        const val APP_UPDATE_ALERT_VIEWED = "app_update_alert_viewed"
        const val APP_UPDATE_ALERT_CLICKED = "app_update_alert_clicked"
    }
}
