/*
 * Top-level constants: a minimum forced app version, a marker asset base URL and two support phone
 * numbers.
 */
package com.obbetia.firebase.remoteconfig

const val CURRENT_MIN_FORCED_APP_VERSION = "9.1.1"

const val ATHER_SERVICE_CENTER_MARKER_URL =
    "https://assets.example/"

const val SUPPORT_NUMBER = "08000000000"
const val WHATS_APP_SUPPORT_NUMBER = "+910000000000"
