/*
 * Holds fixed English label strings for images, icons and cards, grouped in one object so callers
 * share a single spelling. Every entry is const, so the compiler copies each value into every call
 * site, and a changed text takes effect only after those callers are rebuilt.
 */
package com.obbetia.home.utils

object ContentDescription {
    const val SCOOTER_IMAGE = "Scooter Image"
    const val WRENCH_ICON= "Wrench Icon"
    const val SCOOTER_INFO_CARD = "Scooter information card"
    const val TPMS_CARD = "Tyre pressure monitoring system card"
    const val OPTIMISED_CHARGING_CARD = "Optimised charging card"
    const val LIVE_LOCATION_TRACKING_CARD = "Live Location Tracking card"
    const val SERVICE_CARD = "Vehicle service card"
    const val SUBSCRIPTION_CARD = "Subscription card"
    const val DOCUMENTS_CARD = "Documents card"
    const val DOCUMENTS_ICON = "Documents Icon"
    const val CROSS_ICON = "Cross Icon"
    const val ERROR_ICON = "Error Icon"
    const val TPMS_IMAGE = "Tyre Pressure Monitoring System Image"
    const val SWIPE_DOWN = "Swipe Down"
    const val EMERGENCY_LEADING_ICON = "Emergency Contact Leading Icon"
    const val CONTACT_ADDED_ICON = "Contact Added Icon"
    const val EMERGENCY_TRAILING_ICON = "Emergency Contact Trailing Icon"
    const val EMERGENCY_CONTACT_TEXT = "Emergency Contact Text"
    /**
     * Lower case, unlike most entries here.
     */
    const val UPCOMING_SERVICE_DESC = "upcoming service date"
    const val PLUS_ICON="plus icon for document uploading"
    const val WIDGET_X_STATE_ICON = "widget x icon"
    //CUT OFF CHARGING
    const val CUT_OFF_CHARGING = "cut off charging"
}
