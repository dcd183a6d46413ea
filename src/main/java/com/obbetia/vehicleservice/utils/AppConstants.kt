/*
 * Holds the fixed values the vehicle service code shares: bundle and argument keys, event and
 * parameter name strings, status strings, date patterns, URL templates and numeric defaults. Code
 * compares and looks up most of these strings by exact value. Changing one changes every key
 * written or matched under it, and a mismatch with the side that reads it gives no compile error.
 */
package com.obbetia.vehicleservice.utils

/**
 * This message differs from NO_INTERNET_ERROR_MESSAGE below, so the two constants are not
 * interchangeable where text is compared.
 */
const val ERR_MSG_NO_INTERNET = "No internet connection"
const val BUNDLE_VIEW_ALL_FAV = "ViewAllFav"

const val REQUEST_CODE = 101
/**
 * The value is a Double in meters, so 200000.0 is 200 km.
 */
const val DISTANCE_IN_METERS = 200000.0

/**
 * The trailing space lets a token be appended directly, giving "Bearer <token>" in the HTTP
 * Authorization scheme.
 */
const val BEARER = "Bearer "

const val KEY_VIEW_ALL_LOCATIONS = "view_all_service_locations"
const val PARAM_IS_FROM_VIEW_ALL = "param_is_from_view_all"
const val KEY_LOCATION_TYPE = "LocationType"
const val VEHICLE_SERVICE_CENTERS_DATA = "vehicle_service_center_data"
const val TOTAL_PAGE_COUNT = "total_page_count"

const val SHOW_TOOLBAR = "showToolbar"

const val DEFAULT_PAGE_SIZE = 20

const val SERVICE_EVENT_SELF_DROP = "Self-drop"
/**
 * The pattern has a literal 'T' between date and 24-hour time, with seconds but no fractional part
 * or zone. Input with milliseconds or an offset will not match it exactly.
 */
const val SERVICE_EVENT_INPUT_TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss"
/**
 * The output is day, abbreviated month, then a comma directly followed by the year, with no space
 * after the comma.
 */
const val SERVICE_LAST_HISTORY_OUTPUT_TIME_STAMP = "dd MMM,yyyy"
const val INTERNET_NOT_FOUND_STATUS_CODE = 504
const val NO_INTERNET_ERROR_MESSAGE = "Please check your internet connection"
const val KEY_ERROR_MESSAGE = "error_message"

const val STORE_TYPE = "service"

const val CHARGER = "charger"
/**
 * Longitude is declared before latitude. Callers that take (lat, lng) must pass DEFAULT_LAT first.
 */
const val DEFAULT_LONG = 78.9629
const val DEFAULT_LAT = 20.5937

/**
 * The value ends in "?", so query parameters can be appended with no separator.
 */
const val BASE_MAP_URL = "https://maps.google.com/maps?"

const val VEHICLE_SERVICE_ONGOING = "ongoing"
const val VEHICLE_SERVICE_MISSED = "missed"
const val VEHICLE_SERVICE_UPCOMING = "upcoming"
const val VEHICLE_SERVICE_PAYMENT_DONE = "paymentdone"
const val VEHICLE_SERVICE_SUB_STATUS = "subStatus"
/**
 * These are `val` rather than `const` because `const` allows only primitives and String, not List.
 * The entries are lowercase codes.
 */
val BIKE_LIST_450X = listOf("xb", "xhr", "xlr")
val BIKE_LIST_450S = listOf("shr", "slr")
const val DISPLAY_450_S = "S"
const val DISPLAY_450_X = "X"
const val MODEL_450 = "450"
const val MODEL_450_APEX = "xahr"
const val MODEL_450_APEX_DISPLAY_NAME = "450Apex"
const val LOCATION_TYPE = "location_type"
const val STATE_NAME = "state_name"
const val CITY_NAME = "city_name"
const val PLACE_NAME = "place_name"
const val FAVORITE_LOCATION = "Favourites"
/**
 * The trailing slash lets relative paths be appended directly to this base.
 */
const val MMI_STATIC_MAP_BASE_URL = "https://apis.evtetro.com/advancedmaps/v1/YOUR_EVTETRO_API_KEY/"
const val GOOGLE_STATIC_MAP_BASE_URL = "https://maps.google.com/maps/api/"
const val SERVICE_CARD_CLICK = "vs_service_clicked"
const val SERVICE_CARD_STATUS = "service_status"
const val SERVICE_CARD_DIRECTION_CLICK = "vs_service_direction_clicked"
const val SERVICE_CARD_DETAILS_CLICK = "vs_service_details_clicked"
const val VS_BOOK_BTN_CLICKED = "vs_service_book_button_clicked"
const val SERVICE_CARD_RESCHEDULED_CLICK = "vs_service_rescheduled_clicked"
const val SERVICE_HISTORY_CLICK = "vs_service_history_clicked"
const val SERVICE_CARD_SWIPED_UP = "vs_card_swiped_up"
const val SERVICE_CARD_SWIPED_DOWN = "vs_card_swiped_down"
const val SEARCH_LOCATION = "SEARCH_LOCATION"
const val CURRENT_LOCATION = "CURRENT_LOCATION"
const val SELECTED_LOCATION = "SELECTED_LOCATION"
const val RECENT_LOCATION = "Recently Visited"
const val BUNDLE_ADDRESS = "address"
const val BUNDLE_LNG = "lng"
const val BUNDLE_LAT = "lat"
const val BUNDLE_SEARCH = "search"
const val BUNDLE_SERVICE = "serviceBundle"
const val BUNDLE_MAPPLEPIN = "mapplePin"
const val LONGITUDE = "longitude"
const val LATITUDE = "latitude"
const val SEARCH_TYPE_AUTOCOMPLETE = "AUTOCOMPLETE"
/**
 * This is a Float factor. For example, 100 times 0.25f gives 25.
 */
const val SIZE_MULTIPLIER = 0.25f
const val SERVICE_LOCATION_LIST_ITEM_CLICK = "service_locations_list_item_click"
const val SERVICE_LOCATION_LIST_ITEM_ARROW_CLICK = "service_locations_list_item_arrow_click"
const val SERVICE_LOCATION_LIST_ITEM_CALL_CLICK = "service_locations_list_item_call_click"
const val SERVICE_LOCATION_LIST_ITEM_DIRECTION_CLICK =
    "service_locations_list_item_direction_click"
const val SERVICE_LOCATION_LIST_ITEM_BOOK_CLICK = "service_locations_list_item_book_click"

const val VS_HOME_BANNER_SUB_STATUS_PARAM_VALUE = "Title is empty for"
const val VS_HOME_BANNER_SUB_STATUS_DESC_PARAM_VALUE = "`Description is empty for"
const val VS_LATE_PICKUP_SUPPORT_BUTTON_CLICKED = "vs_sla_reach_out_clicked"
const val VS_CALL_BUTTON_CLICKED = "VS_CALL_BUTTON_CLICKED"
const val VS_DIRECTION_BUTTON_CLICKED = "VS_DIRECTION_BUTTON_CLICKED"
const val VS_SUPPORT_BUTTON_CLICKED = "VS_SUPPORT_BUTTON_CLICKED"
const val VS_BOOK_POPUP_CLOSE_BTN_CLICKED = "vs_book_popup_close_button_clicked"
const val VS_BOOK_POPUP_CONTINUE_BTN_CLICKED = "vs_book_popup_continue_button_clicked"
const val VS_TIMING_EXPAND_BUTTON_CLICKED = "VS_TIMING_EXPAND_BUTTON_CLICKED"
const val VS_TIMING_COLLAPSE_BUTTON_CLICKED = "VS_TIMING_COLLAPSE_BUTTON_CLICKED"
const val VS_CHANGE_LOCATION_BUTTON_CLICKED = "VS_CHANGE_LOCATION_BUTTON_CLICKED"
const val VS_VIEW_ALL_BUTTON_CLICKED = "VS_VIEW_ALL_BUTTON_CLICKED"
const val VS_CURRENT_LOCATION_BUTTON_CLICKED = "VS_CURRENT_LOCATION_BUTTON_CLICKED"
const val I_HAVE_AN_ISSUE_CLICK = "I_HAVE_AN_ISSUE_CLICK"
const val SERVICE_CARD_BACK_CLICK = "SERVICE_CARD_BACK_CLICK"
/**
 * This has the same value as VEHICLE_SERVICE_MISSED, so either one matches the same status string.
 */
const val SUB_STATUS_MISSED = "missed"
/**
 * This is a count of months, here 2.
 */
const val SERVICE_BOOK_SLOT_MONTH_SIZE = 2
const val BUNDLE_PLACE_NAME = "placeName"
const val BUNDLE_SOURCE = "source"
const val BUNDLE_SEARCH_KEY = "search_key"
const val SEARCH_PLACE_SELECTED = "search_place_selected"
const val VS_SLA_BREACHED_SERVICE = "vs_sla_breached_service"
const val VS_SERVICE_CARD_TITLE_ERROR = "vs_service_card_title_error"
const val VS_SERVICE_CARD_TITLE_PARAM = "vs_service_card_title_param"
const val VS_SERVICE_CARD_DESCRIPTION_ERROR = "vs_service_card_desc_error"
const val VS_SERVICE_CARD_DESCRIPTION_PARAM = "vs_service_card_desc_param"
const val VS_HOMEPAGE_VIEWED = "vs_homepage_viewed"
const val KEY_VEHICLE_SERVICE_CURRENT_LOCATION = "service_service_use_current_location"
const val KEY_VEHICLE_SERVICE_SEARCH_CLICKED = "service_service_search_clicked"
const val VS_MAP_CLICKED = "vs_map_clicked"
const val VS_LIST_ITEM_CLICKED = "VS_LIST_ITEM_CLICKED"
const val VS_MARKER_CLICKED = "VS_MARKER_CLICKED"
const val VS_MARKER_UNCLICKED = "VS_MARKER_UNCLICKED"
const val VS_SERVICEABLE_LOCATION = "VS_SERVICEABLE_LOCATION"
const val VS_NON_SERVICEABLE_LOCATION = "VS_NON_SERVICEABLE_LOCATION"
const val KEY_SERVICE_CENTER_NAME = "service_center_name"
const val VS_CITY_CLICKED = "VS_CITY_CLICKED"
const val VS_SEARCH_CLICKED = "VS_SEARCH_CLICKED"
const val VS_GET_CENTERS_API_FAILED = "VS_GET_CENTERS_API_FAILED"
const val VS_GET_CITY_LIST_API_FAILED = "VS_GET_CITY_LIST_API_FAILED"
const val LOCATION_TYPE_SERVICEABLE = "serviceable"
/**
 * Any comparison against server data must use this exact spelling.
 */
const val LOCATION_TYPE_NON_SERVICEABLE = "non-servicable"
/**
 * Because 'Z' is quoted, it is a literal character, not a zone field. Parsing ignores it, and the
 * formatter's own time zone applies unless one is set.
 */
const val rideStatsDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val CLOSED = "Closed"
const val CLOSES_SOON = "Closes soon"

/**
 * This and SERVICE_HISTORY_URL end in "/", so an identifier can be appended directly as the last
 * path segment.
 */
const val SERVICE_DETAILS_URL = "https://service.evmaker.example/service-details/"
const val SERVICE_HISTORY_URL = "https://service.evmaker.example/service-history/"
/**
 * This template has one %s for String.format. It must receive exactly one argument, or the
 * placeholder is left unfilled or the format call throws.
 */
const val SERVICE_RESCHEDULE_CONFIRMATION_URL = "https://service.evmaker.example/service-booking/%s/reschedule-confirmation"
const val SERVICE_BOOKING_MISSED_URL = "https://service.evmaker.example/service-booking/%s/missed?native=true"
/**
 * Fill this with four arguments in order: two path segments first, then the latitude and longitude
 * query values. Swapping the last two puts lng under scLat.
 */
const val SERVICE_BOOKING_URL = "https://service.evmaker.example/service-booking/%s/select-slot/%s?scLat=%s&scLng=%s"
/**
 * The value -1 is below every valid list index (0..n-1), so it can mark that nothing is selected.
 */
const val DEFAULT_SELECTED_POSITION = -1
const val SERVICE_REQUEST_ID = "serviceRequestId"
