/*
 * Gives each key string a typed name, so callers pick an entry instead of repeating raw text. Each
 * entry carries its key in pathString, the companion find turns a string back into its entry, and
 * the nested Constants object holds more field names that are not entries.
 */
package com.obbetia.firebase.realtimedb

enum class DatabasePath(val pathString: String) {
    APP("app"),
    BIKE("bike"),
    CHARGING("charging"),
    COLOUR("colour"),
    COLOUR_SKU("colour_sku"),
    DOCUMENTS("documents"),
    DISPLAY_ID("display_id"),
    DISPLAY_NAME("display_name"),
    FEATURES("features"),
    FAVORITES("favorites"),
    GENERATION("generation"),
    /**
     * The key does not always follow the entry name: here it is camel-cased with a capital prefix,
     * and PMS below maps to ping_my_scooter.
     */
    GPS_LOCATION("GPSLocation"),
    HOME("home"),
    LAST_SYNCED_TIME("lastSyncedTime"),
    LOCATIONS("locations"),
    MODEL("model"),
    NAVIGATION("navigation"),
    NOTIFICATION_SETTINGS("notificationSettings"),
    NOTIFICATIONS("notifications"),
    PLATFORM("platform"),
    RECENTS("recents"),
    REGISTRATION("registration"),
    SCOOTERS("scooters"),
    SETTINGS("settings"),
    SUBSCRIPTION("subscription"),
    TPMS("tpms"),
    USERS("users"),
    VEHICLE_SERVICE("vehicle_service"),
    VIN("vin"),
    TOKENS("tokens"),
    WORK("work"),
    BATTERY_SOC("batterySOC"),
    VEHICLE_STATE("vehicleState"),
    APP_ACCESS("app_access"),
    APP_NAVIGATION("app_navigation"),
    APP_EXPIRED_BANNER("app_expired_banner"),
    APP_VERSION("app_version"),
    UNIVERSAL_CONFIGURATION("universalConfigurationReference"),
    FIREBASE_BANNERS("firebase_banners"),
    PROPERTIES("properties"),
    SESSION_FEEDBACK("session_feedback"),
    VOICE_ASSISTANT("voice_assistant"),
    ALEXA("alexa"),
    LIVE_LOCATION_SHARING("live_location_sharing"),
    EMERGENCY_CONTACTS("emergency_contacts"),
    PMS("ping_my_scooter");
    companion object {
        /**
         * Matches against pathString, not the entry name, ignoring case, so "gpslocation" gives
         * GPS_LOCATION while "PMS" gives null; it returns the first match in declaration order, or
         * null when nothing matches.
         */
        fun find(value: String): DatabasePath? = entries.find { it.pathString.equals(value, ignoreCase = true) }
    }

    /**
     * These names are not enum entries, so find never returns them.
     */
    object Constants {
        const val DESCRIPTION = "description"
        const val TITLE = "title"
        const val VEHICLE_SERVICE_SUB_STATUS = "subStatus"
    }
}
