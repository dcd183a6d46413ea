/*
 * Holds the charging-sessions page path as a compile-time constant.
 */
package com.obbetia.common.utils

object PWA_URL {
    const val CHARGING_SESSIONS_URL = "/charging-sessions"
}
