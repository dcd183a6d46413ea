/*
 * Turns the string names from PreferenceConstants into typed Jetpack DataStore keys that callers
 * use to read and write the app's preferences. The factory chosen for each key fixes the value
 * type stored under that name, so an entry has to be read with the type it was written with.
 * DataStore keys compare by name, so properties built on the same string, or aliased to one
 * another as in the charging-session block, address one entry. The last entries use inline names
 * rather than constants.
 */
package com.midetia.sharedmodule.data.preference.dataStore

import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.doublePreferencesKey as doubleKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey

/**
 * As a Kotlin object it is created once on first access, so all callers share the same key
 * instances.
 */
object PreferenceKeys {

    val VEHICLE_MAKER_NAME = stringKey(VEHICLE_MAKER_NAME_KEY)
    val VEHICLE_MAKER_CREATED_AT = stringKey(VEHICLE_MAKER_CREATED_AT_KEY)
    val VEHICLE_MAKER_UUID = stringKey(VEHICLE_MAKER_UUID_KEY)
    /**
     * Ids are Int keys, while the UUIDs and timestamps beside them are Strings. A value must be
     * written with the type its key declares to be read back through it.
     */
    val VEHICLE_MAKER_ID = intKey(VEHICLE_MAKER_ID_KEY)
    val VEHICLE_MAKER_UPDATED_AT = stringKey(VEHICLE_MAKER_UPDATED_AT_KEY)

    val VEHICLE_NAME = stringKey(VEHICLE_NAME_KEY)
    val VEHICLE_CREATED_AT = stringKey(VEHICLE_CREATED_AT_KEY)
    val VEHICLE_UUID = stringKey(VEHICLE_UUID_KEY)
    val VEHICLE_ID = intKey(VEHICLE_ID_KEY)
    val VEHICLE_UPDATED_AT = stringKey(VEHICLE_UPDATED_AT_KEY)
    val VEHICLE_COMMENT = stringKey(VEHICLE_COMMENT_KEY)
    val VEHICLE_CATEGORY = stringKey(VEHICLE_CATEGORY_KEY)
    val VEHICLE_CREATED_BY_USER = booleanKey(VEHICLE_CREATED_BY_USER_KEY)

    val USER_FIRST_NAME = stringKey(USER_FIRST_NAME_KEY)
    val TOKEN = stringKey(TOKEN_KEY)
    val USER_ID = intKey(USER_ID_KEY)
    val CONTACT_NUMBER = stringKey(CONTACT_NUMBER_KEY)

    val ATHER_USER_ID = intKey(ATHER_USER_ID_PREF)
    val USER_CB_TOKEN = stringKey(ATHER_CB_TOKEN)
    val LOCATION_UUID = stringKey(LOCATION_UUID_KEY)
    val DB_UUID = stringKey(DB_UUID_KEY)
    val POD_UUID = stringKey(POD_UUID_KEY)
    val SESSION_UUID = stringKey(SESSION_UUID_KEY)
    val SESSION_ID = stringKey(SESSION_ID_KEY)
    val PODTYPE = stringKey(POD_TYPE)
    /**
     * The fare is kept as text, so callers convert any numeric amount themselves.
     */
    val FARE_COST = stringKey(FARE_COST_KEY)
    val MINUTES_REMAINING = intKey(MINUTES_REMAINING_KEY)
    val MINUTES_CHARGED = intKey(MINUTES_CHARGED_KEY)
    val MINUTES_TO_CHARGE = intKey(MINUTES_TO_CHARGE_KEY)
    /**
     * This is the only Double key in the object; the minute counters above it are Int.
     */
    val POWER_CONSUMED_WATT_MINUTES = doubleKey(POWER_CONSUMED_WATT_MINUTES_KEY)

    val FULL_NAME = stringKey(SIGNUP_FULL_NAME_KEY)
    val EMAIL = stringKey(SIGNUP_EMAIL_KEY)

    val ATHER_FIRST_NAME = stringKey(ATHER_USER_FIRST_NAME)
    val ATHER_EMAIL = stringKey(USER_EMAIL)
    val ATHER_LAST_NAME = stringKey(USER_LAST_NAME)
    val ATHER_USER_CONTACT = stringKey(PHONE_NUMBER)

    val LOCATION_PERMISSION_DIALOG_SHOWN = booleanKey(LOCATION_PERMISSION_DIALOG_SHOWN_KEY)
    val GPS_PERMISSION_DIALOG_SHOWN = booleanKey(GPS_PERMISSION_DIALOG_SHOWN_KEY)
    val CAMERA_PERMISSION_DIALOG_SHOWN = booleanKey(CAMERA_PERMISSION_DIALOG_SHOWN_KEY)
    val IS_APP_INTRODUCTION_DONE = booleanKey(IS_APP_INTRODUCTION_DONE_KEY)

    val VEHICLE_COUNT = intKey(KEY_VEHICLE_COUNT)
    val VEHICLE_CONFIRMATION = booleanKey(KEY_VEHICLE_CONFIRMATION)
    val IS_APP_FEEDBACK_PENDING = booleanKey(IS_APP_FEEDBACK_COMPLETE_KEY)

    // Preference Key for Location Data
    val LOCATION_NAME = stringKey(LOCATION_NAME_KEY)
    val LOCATION_ADDRESS = stringKey(LOCATION_ADDRESS_KEY)

    val SESSION_DATA = stringKey(SESSION_COMPLETE_DATE_KEY)
    val IS_APP_ON_BOARDING_DONE = booleanKey(IS_APP_ON_BOARDING_DONE_KEY)
    val IS_PARKING_CHECKED = booleanKey(IS_PARKING_CHECKED_KEY)

    // filter
    val FILTER_VEHICLE_TYPE = stringKey(FILTER_VEHICLE_TYPE_KEY)
    val IS_FILTER = booleanKey(IS_FILTER_KEY)

    val SHOW_ACCOUNT_CREATION_MESSAGE = booleanKey(SHOW_ACCOUNT_CREATION_KEY)

    val IS_CONTACT_VERIFIED = booleanKey(IS_CONTACT_VERIFIED_KEY)
    val IS_LOGIN_SCREEN = booleanKey(IS_LOGIN_SCREEN_KEY)
    val FCM_TOKEN = stringKey(FCM_TOKEN_KEY)
    val NOTIFICATION_PERMISSION_DIALOG_SHOWN = booleanKey(NOTIFICATION_PERMISSION_DIALOG_SHOWN_KEY)
    val IS_CONTACT_LINKED_MULTIPLE_ACCOUNT = booleanKey(IS_CONTACT_LINKED_MULTIPLE_ACCOUNT_KEY)

    // Vehicle Data List
    val USER_VEHICLE_LIST = stringKey(USER_VEHICLE_LIST_KEY)

    // LEV
    val LEV_IS_ALREADY_ASKED_RUNTIME_PERMISSION = booleanKey(IS_ALREADY_SHOWN_DIALOG_KEY)
    val LEV_RECENT_SEARCHED_LOCATION_DATA = stringKey(RECENT_SEARCHED_LOCATION_DATA_KEY)

    val SCOOTER_DB_URL = stringKey(SCOOTER_DB_URL_KEY)
    val SCOOTER_ID = stringKey(SCOOTER_ID_KEY)
    /**
     * IS_MMI ("is_mmi_map_shown") and IS_MMI_MAP ("is_mmi_map") below are separate entries because
     * their names differ.
     */
    val IS_MMI = booleanKey(IS_MMI_KEY)

    // Names CommonDataStore reads and writes for the charging session: the same stored values as
    // the charging keys above.
    val COFFEE_DB_UUID = DB_UUID
    val COFFEE_POD_UUID = POD_UUID
    val COFFEE_LOCATION_UUID = LOCATION_UUID
    val COFFEE_SESSION_UUID = SESSION_UUID
    val COFFEE_SESSION_ID = SESSION_ID
    val CURRENT_POD_TYPE = PODTYPE
    val COFFEE_FARE_COST = FARE_COST
    /**
     * From here on the names are written inline rather than taken from PreferenceConstants. Each
     * string is still the stored name and must not clash with another key's.
     */
    val COFFEE_STATUS = stringKey("coffee_status")
    val COFFEE_CHARGING_SESSION_RATING = stringKey("coffee_charging_session_rating")
    val IS_SESSION_IN_REVIEW_CHEERS = booleanKey("is_session_in_review_cheers")

    // Selected vehicle and vehicle list as CommonDataStore keeps them.
    val COFFEE_VEHICLE_ID = stringKey("coffee_vehicle_id")
    val COFFEE_VEHICLE_NAME = stringKey("coffee_vehicle_name")
    val COFFEE_USER_VEHICLE_LIST_PREFERENCE = stringKey("coffee_user_vehicle_list")
    /**
     * Three distinct vehicle-list entries exist: "user_vehicle_list_key",
     * "coffee_user_vehicle_list" and this "vehicle_list". Writing one does not update the others.
     */
    val VEHICLE_LIST = stringKey("vehicle_list")

    // User and map details CommonDataStore keeps or clears.
    val USER_MMI_TOKEN = stringKey("user_mmi_token")
    val PROFILE_PIC = stringKey("profile_pic")
    val DEVICE_ID = stringKey("device_id")
    val GRID_ID = stringKey("grid_id")
    val GRID_NAME = stringKey("grid_name")
    val MAP_TYPE = stringKey("map_type")
    val IS_MMI_MAP = booleanKey("is_mmi_map")
    val IS_USER_GO_TO_HOME_PAGE = booleanKey("is_user_go_to_home_page")
}
