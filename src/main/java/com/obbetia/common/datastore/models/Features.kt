/*
 * Fixed set of feature identifiers, where each constant's name and ordinal stand for one feature.
 */
package com.obbetia.common.datastore.models

enum class Features {
    ALL_ABOUT_YOUR_SCOOTER,
    ACCESSORIES,
    MERCH_STORE,
    FORUM,
    CHARGING_HISTORY,
    SUBSCRIPTION,
    CALL_SUPPORT_SAFETY_GUIDELINES,
    VEHICLE_SERVICE,
    REMOVE_CHARGER_BUTTON_TRIP_PLANNER,
    HAVE_AN_ISSUE
}
