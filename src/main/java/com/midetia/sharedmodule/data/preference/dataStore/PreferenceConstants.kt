/*
 * Holds the raw string names under which the app's DataStore preference entries are saved.
 * PreferenceKeys wraps each one in a typed key, so these strings are what identify the data on
 * disk. Changing a value leaves data saved under the old name out of reach, while the Kotlin
 * constant names can be renamed freely. Two constants holding the same string point at one stored
 * entry.
 */
package com.midetia.sharedmodule.data.preference.dataStore

const val TOKEN_KEY = "token"
const val USER_ID_KEY = "user_id"
const val DB_UUID_KEY = "db_uuid"
const val SCOOTER_DB_URL_KEY = "scooter_db_url"
const val POD_UUID_KEY = "pod_uuid"


const val SIGNUP_FULL_NAME_KEY = "full_name"
const val SIGNUP_EMAIL_KEY = "email"


// Permission Dialog Shown Key
const val LOCATION_PERMISSION_DIALOG_SHOWN_KEY = "location_permission_dialog_shown"
/**
 * Each of these flags becomes a Boolean key in PreferenceKeys, so it records only whether the
 * matching dialog or introduction has happened, not how often.
 */
const val GPS_PERMISSION_DIALOG_SHOWN_KEY = "gps_permission_dialog_shown"
const val CAMERA_PERMISSION_DIALOG_SHOWN_KEY = "camera_permission_dialog_shown"
const val IS_APP_INTRODUCTION_DONE_KEY = "is_app_introduction_done"


const val VEHICLE_MAKER_NAME_KEY = "vehicle_maker_name"
const val VEHICLE_MAKER_CREATED_AT_KEY = "vehicle_maker_created_at"
const val VEHICLE_MAKER_UUID_KEY = "vehicle_maker_uuid"
const val VEHICLE_MAKER_ID_KEY = "vehicle_maker_id"
const val VEHICLE_MAKER_UPDATED_AT_KEY = "vehicle_maker_updated_at"




const val VEHICLE_NAME_KEY = "vehicle_name"
const val VEHICLE_CREATED_AT_KEY = "vehicle_created_at"
const val VEHICLE_UUID_KEY = "vehicle_uuid"
const val VEHICLE_ID_KEY = "vehicle_id"
const val VEHICLE_UPDATED_AT_KEY = "vehicle_updated_at"
/**
 * Unlike the other vehicle names, this value ends in "_key". Stored data is found by the exact
 * string, so it has to stay as written.
 */
const val VEHICLE_COMMENT_KEY = "vehicle_comment_key"
const val VEHICLE_CATEGORY_KEY = "vehicle_category"
const val VEHICLE_CREATED_BY_USER_KEY = "vehicle_created_by_user"


const val KEY_VEHICLE_COUNT = "vehicle_count"
const val KEY_VEHICLE_CONFIRMATION = "vehicle_confirmation"
const val IS_APP_FEEDBACK_COMPLETE_KEY = "is_app_feedback_complete_key"

// Preference Key for Location Data
const val LOCATION_NAME_KEY = "location_name"
const val LOCATION_ADDRESS_KEY = "location_address"
const val LOCATION_UUID_KEY = "location_uuid"

const val SESSION_COMPLETE_DATE_KEY = "session_complete_date"
const val IS_APP_ON_BOARDING_DONE_KEY = "is_app_on_boarding_done"
const val IS_PARKING_CHECKED_KEY = "is_parking_checked"
// Filter
const val FILTER_VEHICLE_TYPE_KEY = "filter_vehicle_type"
const val IS_FILTER_KEY = "filter_selection"


/**
 * This is the same string as USER_ID_KEY, so PreferenceKeys.ATHER_USER_ID and
 * PreferenceKeys.USER_ID, both Int keys, read and write one shared entry.
 */
const val ATHER_USER_ID_PREF = "user_id"
const val PHONE_NUMBER = "phone_no"
const val ATHER_USER_FIRST_NAME = "first_name"
const val ATHER_CB_TOKEN = "cb_token"
const val USER_EMAIL = "user_email"
const val FCM_TOKEN_KEY = "fcm_token"
const val IS_CONTACT_VERIFIED_KEY = "is_contact_verified"
const val IS_LOGIN_SCREEN_KEY = "is_login_screen"
const val CHARGING_WALLET_ON_BOARDING_DONE_KEY = "charging_wallet_on_boarding_done_key"
const val USER_FIRST_NAME_KEY = "user_first_name"
const val USER_LAST_NAME = "last_name"
const val CONTACT_NUMBER_KEY = "user_contact_no"
const val NOTIFICATION_PERMISSION_DIALOG_SHOWN_KEY = "notification_permission_dialog_shown"
const val IS_CONTACT_LINKED_MULTIPLE_ACCOUNT_KEY = "is_contact_linked_multiple_account"

// Session Data
const val SESSION_UUID_KEY = "session_uuid"
/**
 * SESSION_ID_KEY is read as a String, not an Int, through PreferenceKeys.SESSION_ID.
 */
const val SESSION_ID_KEY = "session_id"
const val POD_TYPE = "pod_type"
const val FARE_COST_KEY = "fare_cost"
const val MINUTES_REMAINING_KEY = "minutes_remaining"
const val MINUTES_CHARGED_KEY = "minutes_charged"
const val IS_STOP_CHARGING_CLICKED_KEY = "is_stop_charging_clicked"
const val MINUTES_TO_CHARGE_KEY = "minutes_to_charge"
const val POWER_CONSUMED_WATT_MINUTES_KEY = "power_consumed_watt_minutes"

const val USER_VEHICLE_LIST_KEY = "user_vehicle_list_key"
const val SHOW_ACCOUNT_CREATION_KEY = "show_account_creation"
const val VEHICLE_VALUE_KEY = "vehicle_value"

// LEV
const val IS_ALREADY_SHOWN_DIALOG_KEY = "IS_ALREADY_SHOWN_DIALOG"

const val RECENT_SEARCHED_LOCATION_DATA_KEY = "is_recent_searched_location_data_key"

/**
 * Lookups go by the stored string, which here is "selected_scooter_id" rather than the constant's
 * name.
 */
const val SCOOTER_ID_KEY = "selected_scooter_id"
const val IS_MMI_KEY = "is_mmi_map_shown"
