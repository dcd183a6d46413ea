/*
 * Holds string constants named as events, parameter keys and parameter values for the home module,
 * loosely grouped by feature such as halo, documents, map, warranty, widget, live location and
 * notifications. Every member is a const val, so the compiler copies each string into the code
 * that reads it, and a changed value reaches only code rebuilt against it. String comparison is
 * exact, so the mixed case, spaces and leading underscores in these values matter as much as the
 * words.
 */
package com.obbetia.home.utils

object Events {

    /**
     * The value is vehicle_settings_about_scooter, without the clicked suffix the name carries;
     * several constants here differ from their names like this, so search by value when tracing a
     * logged string back to code.
     */
    const val VEHICLE_SETTINGS_ABOUT_SCOOTER_CLICKED =
        "vehicle_settings_about_scooter"

    /**
     * The value here also lacks the clicked suffix: about_scooter_back.
     */
    const val ABOUT_SCOOTER_BACK_CLICKED = "about_scooter_back"

    /**
     * Despite the VEHICLE_SETTINGS prefix in the name, the value starts with about_scooter_,
     * matching the about-scooter constants above rather than the vehicle_settings_ ones.
     */
    const val VEHICLE_SETTINGS_VEHICLE_MANUAL_CLICKED = "about_scooter_vehicle_manual"

    const val EVENT_COACH_MARK_VIEWED = "coach_mark_viewed"

    //Halo Related - START
    const val HALO_PAIRING_FIRST_TIME = "Halo_pairing_first_time"

    const val EVENT_HOME_SCREEN =
        "home_screen"

    const val HALO_PAIRING_DETECTED = "halo_pairing_detected"

    /**
     * STYLE_CONFIRMATION and HALO_ONBOARDING_STYLE_CONFIRMATION are distinct strings, so a check
     * against one never matches the other.
     */
    const val STYLE_CONFIRMATION = "style_confirmation"
    const val HALO_ONBOARDING_EXPLORE_HALO_CLICKED = "halo_onboarding_explore_halo_clicked"
    const val HALO_ONBOARDING_STYLE_CONFIRMATION = "halo_onboarding_style_confirmation"
    const val HALO_HOME_HALO_STATUS_SWIPED = "halo_home_halo_status_swiped"

    const val HALO_HOME_HALO_STATUS_WIDGET_CLICKED = "halo_home_halo_status_widget_clicked"
    const val HALO_ONBOARDING_HALO_VIEW_MANUAL_CLICKED = "halo_onboarding_halo_view_manual_clicked"
    //Halo Related - END

    const val DOCUMENT_VIEWED =
        "documents_viewed"

    /**
     * The value's word order is document_upload_clicked, the reverse of UPLOAD_DOCUMENT in the
     * name.
     */
    const val UPLOAD_DOCUMENT_CLICKED = "document_upload_clicked"

    const val DOCUMENT_UPLOAD_TIME =
        "document_upload_time"
    const val DOCUMENT_UPLOAD_SUCCESS = "document_upload_success"
    const val DOCUMENT_UPLOAD_FAILURE = "document_upload_failure"
    /**
     * KEY_INCOGNITO and PARAM_WIDGET_X_ID_INCOGNITO both hold incognito, so code that compares
     * strings cannot tell which constant produced the value.
     */
    const val KEY_INCOGNITO = "incognito"
    const val KEY_PING_MY_SCOOTER = "ping_my_scooter"
    const val EVENT_OPEN_APP_SETTINGS_CLICKED = "open_app_settings_clicked"

    /**
     * Same reversed order as the upload constant: the value is document_delete_clicked.
     */
    const val DELETE_DOCUMENT_CLICKED =
        "document_delete_clicked"
    const val HOME_MAP_CLICKED = "home_map_clicked"
    /**
     * Unlike most values here this one is capitalized, Home_Vehicle_settings_Clicked; lowercasing
     * it would produce a different string for any exact comparison.
     */
    const val HOME_VEHICLE_SETTINGS_CLICKED = "Home_Vehicle_settings_Clicked"
    const val EVENT_HOME_PMS_CLICKED = "home_pms_clicked"
    const val EVENT_PMS_PINGED_SUCCESS = "pms_pinged_success"

    const val WARRANTY_SCREEN_PAGE_VIEW = "warranty_screen_page_view"
    const val VEHICLE_SETTINGS_SERVICE_CLICKED = "vehicle_settings_service"
    const val VEHICLE_SETTINGS_LIVE_LOC_CLICKED = "vehicle_settings_live_loc"
    /**
     * EVENT_HOME_BT_CLICKED and HOME_BT_CLICKED further down hold the same string home_bt_clicked,
     * so either constant yields identical output.
     */
    const val EVENT_HOME_BT_CLICKED = "home_bt_clicked"
    const val HOME_BTM_NOTIF_RIDE_PLAN_DISCARD_CLICKED = "home_btm_notif_ride_plan_discard_clicked"
    const val HOME_BTM_NOTIF_RIDE_PLAN_DOWN_SWIPED = "home_btm_notif_ride_plan_down_swiped"
    const val HOME_BTM_NOTIF_RIDE_PLAN_CANCEL_CLICKED = "home_btm_notif_ride_plan_cancel_clicked"
    const val HOME_MAP_SAVED_CLICKED = "home_map_saved_clicked"
    const val HOME_MAP_WORK_CLICKED = "home_map_work_clicked"
    const val HOME_MAP_WORK_ADD_CLICKED = "home_map_work_add_clicked"
    const val HOME_MAP_HOME_CLICKED = "home_map_home_clicked"
    const val HOME_MAP_HOME_ADD_CLICKED = "home_map_home_add_clicked"
    const val HOME_MAP_SAVED_ADD_CLICKED = "home_map_saved_add_clicked"
    const val EVENT_TURN_ON_BT_VIEWED = "turn_on_bt_viewed"
    /**
     * The four CATEGORY values start with an underscore, so they read as suffixes; joined after a
     * prefix p they form p_question_open, p_dropdown_close and so on.
     */
    const val CATEGORY_QUESTION_OPEN = "_question_open"
    const val CATEGORY_DROPDOWN_OPEN = "_dropdown_open"
    const val CATEGORY_QUESTION_CLOSE = "_question_close"
    const val CATEGORY_DROPDOWN_CLOSE = "_dropdown_close"
    /**
     * The YES and NO parts of these values are upper case, unlike the rest of each string.
     */
    const val EVENT_IS_THIS_YOUR_NUM_YES = "is_this_your_num_YES"
    const val EVENT_IS_THIS_YOUR_NUM_NO = "is_this_your_num_NO"
    const val WARRANTY_BACK_CLICKED = "warranty_back_clicked"

    const val HOME_BANNER_CLICKED = "home_banner_clicked"
    const val SUBSCRIPTION_SEE_ALL_CLICKED = "subscription_see_all"
    const val STICKY_NOTIFICATION_OPEN_CLICKED = "sticky_notification_clicked"
    const val WARRANTY_FAQ_CLICKED = "warranty_faqs_clicked"

    const val WARRANTY_FAQS_BACK_CLICKED = "warranty_faqs_back_clicked"

    const val HOME_SEARCH_CLICKED = "home_search_clicked"
    const val HOME_BT_CLICKED = "home_bt_clicked"

    const val HOME_MAP_BTM_NOTIF_CLICKED = "home_map_btm_notif_clicked"
    const val HOME_MAP_BTM_NOTIF_PUB_CHARGER_CLICKED = "home_map_btm_notif_pub_charger_clicked"

    const val EVENT_PNBL_VERIFY_NUM_YES_CORRECT = "pnbl_verify_num_yes_correct"
    const val EVENT_PNBL_VERIFY_NUM_NO_UPDATE = "pnbl_verify_num_no_update"

    /**
     * The next several constants hold short key-like strings (document_type, type, action, source)
     * and short values (add, update) rather than names ending in clicked or viewed.
     */
    const val DOCUMENT_TYPE = "document_type"
    const val KEY_TYPE = "type"
    const val KEY_ACTION = "action"
    const val KEY_SOURCE = "source"
    const val VALUE_ADD = "add"
    const val VALUE_UPDATE = "update"
    const val VEHICLE_SERVICE_TITLE = "vehicle_service_title"
    const val VEHICLE_SERVICE_DESCRIPTION = "vehicle_service_description"
    /**
     * The value keeps a camelCase subStatus part, unlike the snake_case around it.
     */
    const val VEHICLE_SERVICE_SUB_STATUS = "vehicle_service_subStatus"
    const val SCOOTER_CONTROLS_OPTIMISED_CLICKED = "scooter_controls_optimised"
    const val SCOOTER_CONTROLS_SEE_DOCS_CLICKED = "scooter_controls_see_docs"
    const val SCOOTER_CONTROLS_UPLOAD_DOCS_CLICKED = "scooter_controls_upload_docs"

    const val SCOOTER_CONTROLS_DELETE_DOCS_CLICKED = "scooter_controls_delete_docs"
    /**
     * The value is about_scooter_warranty_clicked, not the warranty_button the name suggests.
     */
    const val WARRANTY_BUTTON_CLICKED = "about_scooter_warranty_clicked"
    const val WARRANTY_EBW_ACTIVATED_PAGE_VIEW = "warranty_EBW_activated_page_view"
    const val KEY_HOME = "home"
    const val NOT_APPLICABLE = "NA"
    const val WARRANTY_FAQS = "warranty_faqs"
    const val WARRANTY_PHONE_CTA = "warranty_phone_CTA"
    /**
     * The three WARRANTY_*_STATUS values drop the warranty prefix: battery_status, charger_status
     * and vehicle_status.
     */
    const val WARRANTY_BATTERY_STATUS = "battery_status"
    const val WARRANTY_CHARGER_STATUS = "charger_status"
    const val WARRANTY_VEHICLE_STATUS = "vehicle_status"
    const val NOTIFICATIONS_ENABLED_FROM_HOME_SCREEN = "notifications_enabled_from_home_screen"
    const val NOTIFICATIONS_DISABLED_FROM_HOME_SCREEN = "notifications_disabled_from_home_screen"

    /**
     * The widget action values are readable phrases with spaces and capitals, for example Show
     * trip to Home, so they are not interchangeable with the snake_case strings elsewhere in this
     * object.
     */
    const val PARAM_WIDGET_X_ACTION_TRIP_TO_HOME = "Show trip to Home"
    const val PARAM_WIDGET_X_ACTION_TRIP_TO_WORK = "Show trip to Work"
    const val PARAM_WIDGET_X_ACTION_BOTTOM_SHEET = "Show bottom sheet"
    const val PARAM_WIDGET_X_ACTION_NAV_VEHICLE_SETTING = "Navigate to vehicle settings screen"
    const val PARAM_WIDGET_X_ACTION_NEAR_BY_CHARGER = "Show near by charger"
    const val PARAM_WIDGET_X_ACTION_LMS = "Locate My Scooter"
    const val PARAM_WIDGET_X_ACTION_GO_TO_NAVIGATION = "Go to navigation"

    /**
     * Charging state ids mix styles: Charging, Completed and NotCharging are capitalized while
     * fast, normal, optimised and optimisedPaused start in lower case, so any code matching them
     * must keep the case exactly.
     */
    const val PARAM_WIDGET_X_ID_CHARGING_CHARGING = "Charging"
    const val PARAM_WIDGET_X_ID_CHARGING_COMPLETED = "Completed"
    const val PARAM_WIDGET_X_ID_CHARGING_FAST = "fast"
    const val PARAM_WIDGET_X_ID_CHARGING_NORMAL = "normal"
    const val PARAM_WIDGET_X_ID_CHARGING_NOT_CHARGING = "NotCharging"
    const val PARAM_WIDGET_X_ID_CHARGING_OPTIMISED = "optimised"
    const val PARAM_WIDGET_X_ID_CHARGING_OPTIMISED_PAUSED = "optimisedPaused"

    const val PARAM_WIDGET_X_ID_OUT_OF_SYNC = "outOfSync"
    const val PARAM_WIDGET_X_ID_INCOGNITO = "incognito"
    const val PARAM_WIDGET_X_ID_RIDING = "riding"
    const val PARAM_WIDGET_X_ID_PARKED = "parked"
    const val PARAM_WIDGET_X_ID_TPMS = "tpms"
    const val PARAM_WIDGET_X_ID_LOW_BATTERY = "lowBattery"
    const val PARAM_WIDGET_X_ID_THEFT_AND_TOW = "theftAndTow"
    const val PARAM_WIDGET_X_ID_PRELOAD_HOME = "preloadHome"
    const val PARAM_WIDGET_X_ID_PRELOAD_WORK = "preloadWork"
    const val BTM_SHEET = "btm_sheet"

    const val VEHICLE_SERVICE_BANNER_CLICKED = "vs_banner_clicked"

    const val VEHICLE_SERVICE_HOME_BANNER_TITLE_PARAM = "vs_home_title_param"
    /**
     * This value is a phrase, Title is empty for, with no trailing space, so any text joined after
     * it needs its own separator.
     */
    const val VEHICLE_SERVICE_HOME_BANNER_SUBSTATUS_PARAM_VALUE = "Title is empty for"
    const val VEHICLE_SERVICE_BANNER_TITLE_ERROR = "vs_home_banner_title_error"

    const val STICKY_NOTIFICATION = "sn_charging_notification"
    const val CHARGER_TYPE = "charger_type"
    const val METRICS_PARAM_RESPONSE_TIME = "response_time"
    const val HOME_BANNER_TITLE = "title"
    const val HOME_BANNER_DESCRIPTION = "description"
    /**
     * The capital W in Widget_state makes this key differ from a lowercase widget_state.
     */
    const val WIDGET_STATE = "Widget_state"

    const val CUSTOM_CONTEXT = "custom_context"
    /**
     * The three document titles are display-style words with spaces and capitals, not snake_case
     * identifiers.
     */
    const val DL_TITLE = "Driving Licence"
    const val RC_TITLE = "Registration certificate"
    const val INSURANCE_TITLE = "Insurance"

    const val CAPTURED_IMAGE_RESULT_UPLOAD_DOC_EXCEPTION = "captured_result_image_pick_exception_in_upload_doc"

    //DEEPLINK
    const val DEEPLINK_OPEN_CLICKED = "deeplink_open_clicked"

    //Notification
    const val NOTIFICATION_OPEN_CLICKED = "notification_open_clicked"
    const val NO_SCOOTER_ID_IN_NOTIFICATION = "no_scooter_id_in_notification"

    const val HOME_BANNER_TRAILING_ICON_CLICKED = "home_banner_trailing_icon_clicked"
    const val CTA_TYPE = "cta_type"

    //Live Location
    const val LIVE_LOC_ADD_EMERGENCY_CONTACT_CLICKED = "live_loc_emergency_clicked"
    /**
     * The edit value is live_loc_edit_clicked, without the emergency part that the add constant's
     * value live_loc_emergency_clicked has.
     */
    const val LIVE_LOC_EDIT_EMERGENCY_CONTACT_CLICKED = "live_loc_edit_clicked"
    const val LIVE_LOC_CONTACT_CLICKED = "live_loc_contact_clicked"

    const val BTM_SHEET_CTA_CLICKED = "btm_sheet_cta_clicked"

    const val VEHICLE_SETTINGS_CLOSED_CLICKED = "vehicle_settings_closed_clicked"

    const val VOICE_ASSISTANCE_LATER_CLICKED = "voice_assistance_later_clicked"
    const val VOICE_ASSISTANCE_GET_STARTED_CLICKED = "voice_assistance_get_started_clicked"

    const val HOME_NOTIF_PLAN_SENT_TO_SCOOTER_VIEWED = "home_notif_plan_sent_to_scooter_viewed"
    const val HOME_NOTIF_ONGOING_TRIP_POPUP_VIEWED = "home_notif_ongoing_trip_popup_viewed"
    const val HOME_NOTIF_ONGOING_TRIP_VIEW_CLICKED = "home_notif_ongoing_trip_view_clicked"

    const val HOME_NOTIF_LOCATION_PERMISSION_VIEWED = "home_notif_location_permission_viewed"
    const val HOME_NOTIF_LOCATION_PERMISSIONS_CLICKED = "home_notif_location_permissions_clicked"
    const val HOME_NOTIF_LOCATION_PERMISSIONS_SWIPED = "home_notif_location_permissions_swiped"
    const val NAV_HOME_LMS_CLICKED = "nav_home_lms_clicked"


}
