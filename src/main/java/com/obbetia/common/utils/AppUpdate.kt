/*
 * Groups in-app update constants: update type values, a request code, a failure message, a key and
 * build-type names.
 */
package com.obbetia.common.utils

object AppUpdate {
    const val APP_UPDATE_FLEXIBLE = 0
    const val APP_UPDATE_IMMEDIATE = 1
    const val UPDATE_CODE = 11
    const val UPDATE_FAILED = "Update Failed.."
    const val APP_UPDATE_AVAILABLE = "app_update_available"
    const val BUILD_TYPE_STAGING = "staging"
    const val BUILD_TYPE_RELEASE = "release"
}
