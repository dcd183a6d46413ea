/*
 * Holds the file names and key strings that the app's preference stores are read and written
 * under, as compile-time constants that callers pass in place of literals. Only the string values
 * reach storage, so editing one makes values saved under the old string unreachable through the
 * new key, while renaming a constant changes nothing stored. Keys sharing one store must stay
 * distinct, since equal strings would read and overwrite the same entry.
 */
package com.midetia.sharedmodule.data.preference.dataStore

object DataStoreConstants {
    /**
     * Store name for the shared-preferences file; a store opened under any other name starts
     * without the values written here.
     */
    const val SF_FILE_NAME: String = "secret_shared_prefs"

    /**
     * The two data store file names differ, so each names its own store and their entries never
     * collide even where key strings match.
     */
    const val DS_FILE_NAME: String = "app_pref_data_store"
    const val DS_NON_REMOVABLE_FILE_NAME: String = "ather_app_pref_data_store"

    // Shared Preferences Constants
    const val USER_ID_PREF: String = "user_id"
    const val USER_CB_TOKEN: String = "cb_token"
    const val AL_TRIP_PLANNER: String = "al_trip_planner"
    const val AL_SELECTED_TAB: String = "selected_tab"
    const val AL_SMART_ECO: String = "al_smart_eco"
    const val AL_SAVINGS_TRACKER: String = "al_savings_tracker"
    const val OTA_UPDATE_VIDEO_VIEWED_VERSIONS: String = "ota_update_video_viewed_versions"
    const val IS_TP_IN_PROGRESS: String = "is_tp_in_progress"
    const val IS_MMI_MAP: String = "is_mmi_map_shown"
    const val TRIP_CACHE_HOURS: String = "trip_cache_hours"
    const val USER_FIRST_NAME: String = "first_name"
    const val CITY: String = "city"
    const val SESSION_DETAILS: String = "session_details"
    const val MINUTES_REMAINING_KEY: String = "minutes_remaining"
    const val MINUTES_TO_CHARGE_KEY: String = "minutes_to_charge"
    const val MINUTES_CHARGED_KEY: String = "minutes_charged"
    const val POWER_CONSUMED_WATT_MINUTES_KEY: String = "power_consumed_watt_minutes"
    const val SESSION_UUID_KEY: String = "session_uuid"
    const val LOCATION_NAME_KEY: String = "location_name"
    const val SESSION_COMPLETE_DATE_KEY: String = "session_complete_date"
    const val LEV_POPUP: String = "lev_popup"
    const val NEARBY_POPUP_SHOWN: String = "nearby_popup"
    const val MANAGE_ACCOUNT_DATA: String = "manage_account_data"
    const val IS_SE_FIRST_TIME: String = "is_se_first_time"
    const val IS_TP_FIRST_TIME: String = "is_tp_first_time"
    const val APP_OPENING_COUNT: String = "app_opening_count"
    const val APP_REVIEW_DAY_COUNT: String = "app_review_day_count"
    const val CURRENT_TIMESTAMP_FOR_REVIEW: String = "current_timestamp_for_review"
    const val DEVICE_ID: String = "device_id"
    /**
     * Unlike most keys these are camelCase; lookups must match the exact string, case included.
     */
    const val SCOOTER_LATITUDE: String = "scooterLatitude"
    const val SCOOTER_LONGITUDE: String = "scooterLongitude"
    /**
     * The constant name and its string differ; storage sees only the string, so anyone searching
     * for the stored key must use its value.
     */
    const val FIND_MY_SCOOTER_CLICK_COUNT: String = "locate_my_scooter_click_count"
    const val SEND_TO_SCOOTER_CLICK_COUNT: String = "send_to_scooter_click_count"
    const val SHARE_RIDE_STATS_CLICK_COUNT: String = "share_ride_stats_click_count"
    const val RIDE_STATS_CLICK_COUNT: String = "ride_stats_click_count"
    const val IS_SAVINGS_TRACKER_BANNER_SHOWN: String = "savings_tracker_banner"
    const val NEW_AND_IMPROVED_BANNER: String = "new_and_improved_banner"
    const val REGISTRATION_NUMBER: String = "registration_number"
    const val SELECTED_COUNTRY_CODE: String = "selected_country_code"
    const val HAS_REVIEW_POPUP_SHOWN: String = "has_review_popup_shown"
    const val IS_SIGNED_UP_USER: String = "is_signed_up_user"
    const val USER_FCM_TOKEN: String = "fcm_token"
    const val USER_LAST_NAME: String = "last_name"
    const val FEATURE_FIRST_TIME_ACCESS: String = "first_time_feature"
    const val USER_EMAIL: String = "user_email"
    const val APP_ACCESS_STATUS: String = "app_access_status"
    const val PHONE_NUMBER: String = "phone_no"
    const val SELECTED_SCOOTER_POSITION: String = "selected_scooter_position"
    const val SCOOTER_DB_URL: String = "scooter_db_url"
    const val DB_URL: String = "db_url"
    /**
     * The capital S is part of the key, and key matching is case-sensitive, so a lowercase
     * spelling would name a different entry. This and the next two constants omit the type, which
     * Kotlin infers as String.
     */
    const val SELECTED_SCOOTER_VIN = "selected_Scooter_vin"
    const val HOME_SCREEN_SCOOTER_DETAILS = "home_screen_scooter_details"
    const val SCOOTER_ID = "selected_scooter_id"
    const val SEND_SMS_POPUP_SHOWN: String = "send_sms_popup"
    const val CONTACT_POPUP_SHOWN: String = "contact_popup"
    const val IS_APP_FEEDBACK_COMPLETE_KEY: String = "is_app_feedback_complete_key"
    const val PERMISSION_ASKED = "permission_asked"
    const val PUBLIC_CHARGER_SESSION_UUID = "public_charger_session_uuid"
    const val SEMI_PRIVATE_CHARGER_SESSION_UUID = "semi_private_charger_session_uuid"
    /**
     * Generic strings such as this one, generation, model and platform_model must not be reused by
     * another key in the same store.
     */
    const val BIKE_PLATFORM = "platform"
    const val BG_LOCATION_POPUP_SHOWN: String = "bg_location_popup"
    const val IS_FORCE_LOGOUT_SHOWN: String = "is_force_logout_shown"
    const val WORK_CANCELLED_TIME: String = "work_cancelled_time"
    const val HOME_CANCELLED_TIME: String = "home_cancelled_time"
    const val SELF_SERV_STATUS_API_CALL_STATUS: String = "self_serv_status_api_call_status"
    const val SHOW_FEEDBACK_RATING = "show_feedback_rating"
    /**
     * IMAGE_LIST_DISPLAY_COUNT_ROW and CAMERA_MODE use separate key strings, so writing one
     * does not overwrite the other in the same store.
     */
    const val IMAGE_LIST_DISPLAY_COUNT_ROW = "spanCount"
    const val CAMERA_MODE = "mode"
    /**
     * Like the keys above, these short camera strings are unique in this object; adding a key with
     * the same text would share their stored value.
     */
    const val CAMERA_ASPECT_RATIO = "ratio"
    const val CAMERA_FLASH = "flash"
    const val CAMERA_FRONT_FACING_LENS = "frontFacing"
    const val SUBSCRIPTION_BADGE_COUNT = "subscription_badge_count"
    const val BLE_INIT_DONE = "ble_init_done"
    const val BIKE_GENERATION = "generation"
    const val MODEL = "model"
    const val PLATFORM_MODEL = "platform_model"
    const val SELF_SERVE_SYNC_TIME: String = "self_serve_sync_time"
    const val PRELOAD_SETTINGS = "preload_settings"
    const val PREF_SETTING_NEW_FEATURE_TAPS = "pref_setting_new_feature_taps"
    const val WHATSAPP_INTENT_DATA = "whatsapp_intent_data"
    /**
     * The string drops the word back, so only should_navigate appears in stored data.
     */
    const val SHOULD_NAVIGATE_BACK = "should_navigate"
    const val ACCEPT_FEEDBACK_CALLED = "last_called_time_for_accept_feedback_api"

}
