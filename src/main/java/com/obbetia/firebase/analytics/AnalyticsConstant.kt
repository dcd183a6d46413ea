/*
 * Holds the parameter keys that getCommonParam writes into each logged event, along with a few
 * fixed values. getBtmNavEvent builds the event names for bottom navigation tabs.
 */
package com.obbetia.firebase.analytics

// Common
const val DISTINCT_ID = "distinct_id"
const val USER_ID = "user_id"
const val APP_VERSION = "app_version"
const val DEVICE_PLATFORM = "platform"
const val DEVICE_OS_VERSION = "phone_os_version"
const val DEVICE_LATLNG = "device_latlng"
const val DEVICE_ID = "device_id"

const val SCOOTER_PLATFORM = "scooter_platform"
const val SCOOTER_MODEL = "scooter_model"
const val SCOOTER_GEN = "scooter_generation"
const val SCOOTER_CONNECTED_STATUS = "scooter_connect_status"
const val SCOOTER_SERVICE_STATUS = "scooter_service_status"
const val SCOOTER_ID = "scooter_id"   //displayId
const val SCOOTER_SOC = "scooter_soc"  //battery

const val CURRENT_TIMESTAMP = "current_timestamp"
const val API_PREFIX = "api_"
const val API_RESPONSE_TIME = "response_time"
const val DEVICE_PLATFORM_ANDROID = "Android"

/**
 * The title is inserted unchanged, so getBtmNavEvent("home") returns "btm_nav_home_tab".
 */
fun getBtmNavEvent(btnNavTitle: String): String {
    return "btm_nav_${btnNavTitle}_tab"
}
