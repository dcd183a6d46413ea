/*
 * Gathers the top-level values that other code reads by name: operation keys, bundle and
 * preference keys, event names, status and HTTP codes, timing values, map defaults, display text
 * and format-string URLs. Almost all are const val, so Kotlin inlines each value into every caller
 * at compile time, and changing one means rebuilding the code that uses it.
 * COUNTRY_CODE_DROP_DOWN_LIST is a plain val because a List cannot be const. MAXIMUM_TIME and
 * RADIUS_SIZE_TARGET_RECT are var, so they are read at run time instead. Nothing here runs logic
 * or needs a call order, and any string match against these values is exact and case-sensitive.
 */
package com.midetia.sharedmodule.utils

const val SEARCH_COUNTRY = "IN"
const val PACKAGE_NAME = "com.peldedex"
const val LIMIT = 2000
const val ERROR_STATUS = "Failure"
const val ISSUE = 71
const val CATEGORY = 3
const val SUB_CATEGORY = 21
const val MAKER = "maker"
const val OTHER_MAKER = "other"
const val TWO_WHEELER = "2 wheeler"
const val THREE_WHEELER = "3 wheeler"
const val FOUR_WHEELER = "4 wheeler"
const val TYPE = ""
const val PAYMENT_TAGS = "payment"
const val FINDING_CHARGER_TAGS = "finding_charger"
const val CHARGING_FEEDBACK_TAGS = "charging"
/**
 * A List cannot be const, so this is a plain val built when the file's class initialises. Its
 * entries end with the same codes held by COUNTRY_CODE_IN and COUNTRY_CODE_NP. The trailing comma
 * adds no third entry.
 */
val COUNTRY_CODE_DROP_DOWN_LIST: List<String> = listOf("Ind +91","Nep +977",)

/**
 * Each value in this group repeats its own name in upper case, and matching on them is exact, so a
 * lower-case variant would not match.
 */
const val GET_QR_DETAILS_V2 = "GET_QR_DETAILS_V2"
const val GET_LOCATIONS_LIST_V2 = "GET_LOCATIONS_LIST_V2"
const val GET_LOCATION_DETAILS_V2 = "GET_LOCATION_DETAILS_V2"
const val START_CHARGE_QR = "START_CHARGE_QR"
const val STOP_CHARGE_QR = "STOP_CHARGE_QR"

const val START_CHARGE_SEMI_PRIVATE = "START_CHARGE_SEMI_PRIVATE"
const val STOP_CHARGE_SEMI_PRIVATE = "STOP_CHARGE_SEMI_PRIVATE"
const val GET_SEMI_PRIVATE_CITIES = "GET_SEMI_PRIVATE_CITIES"

const val VERIFY_CONTACT_NUMBER = "VERIFY_CONTACT_NUMBER"
const val EDIT_USER_DETAILS = "EDIT_USER_DETAILS"
const val VERIFY_USER_OTP = "VERIFY_USER_OTP"
const val UPDATE_USER_CONTACT_NO = "UPDATE_USER_CONTACT_NO"
const val LOGIN = "LOGIN"
const val GET_OTP = "GET_OTP"
const val LOGOUT = "LOGOUT"
const val GET_USER_DETAILS = "GET_USER_DETAILS"
const val GET_VEHICLE_MAKERS = "GET_VEHICLE_MAKERS"
/**
 * These two hold error codes as text rather than readable messages, and comparing against them
 * with == is case-sensitive.
 */
const val ADD_SAME_VEHICLE_ERROR_MESSAGE = "MAPPING_ALREADY_EXISTS"
const val ADD_SAME_OTHER_VEHICLE_ERROR_MESSAGE = "SCOOTER_VEHICLE_ALREADY_EXISTS_FOR_USER"
const val GET_VEHICLE_MODELS = "GET_VEHICLE_MODELS"
const val DELETE_CUSTOM_VEHICLE = "DELETE_CUSTOM_VEHICLE"
const val DELETE_ADMIN_VEHICLE = "DELETE_ADMIN_VEHICLE"
const val MAP_ADMIN_VEHICLE = "MAP_ADMIN_VEHICLE"
/**
 * Event names in this group are lower-case snake case, unlike the upper-case operation keys around
 * them.
 */
const val EVENT_COUNTRY_CODE_DROPDOWN_CLICKED = "pnbl_country_code_dropdown_click"
const val EVENT_COUNTRY_CODE_SELECTED = "pnbl_country_code_selected"
const val EVENT_UPDATE_PHONE_NUM_CONTINUE_CLICKED = "update_ph_num_continue_clicked"
const val EVENT_UPDATE_PHONE_NUM_EDIT_CLICKED = "update_ph_num_add_edit_clicked"
const val CREATE_CUSTOM_VEHICLE = "CREATE_CUSTOM_VEHICLE"
const val USER_CREDENTIAL_UNIQUENESS = "USER_CREDENTIAL_UNIQUENESS"
const val FETCH_USER_VEHICLE_LIST = "FETCH_USER_VEHICLE_LIST"
const val GENERATE_SIGNUP_OTP = "GENERATE_SIGNUP_OTP"
/**
 * Unlike ADD_PUBLIC_FAVOURITE just below, this value is lower-case and differs from its name, and
 * the same holds for REMOVE_FAVOURITE.
 */
const val ADD_FAVOURITE = "add_favourites"
const val ADD_PUBLIC_FAVOURITE = "ADD_PUBLIC_FAVOURITE"
const val REMOVE_PUBLIC_FAVOURITE = "REMOVE_PUBLIC_FAVOURITE"
const val REMOVE_COMMUNITY_RECENT = "REMOVE_COMMUNITY_RECENT"
const val GET_FEEDBACK_TAGS = "GET_FEEDBACK_TAGS"
const val SUBMIT_FEEDBACK = "SUBMIT_FEEDBACK"
const val REMOVE_FAVOURITE = "remove_favourites"
const val GET_FAVOURITES_RECENTS = "GET_FAVOURITES_RECENTS"
const val GET_FARE_ESTIMATION = "GET_FARE_ESTIMATION"
const val GET_WALLET_POINTS = "GET_WALLET_POINTS"
const val FAQS_LINK = "https://www.vendor.example/faq/grid/other-evs"
const val CURRENT_LATLNG = "current_latlng"
const val SEARCHED_LOCATION_DATA = "searched_location_data"
const val SAVED_LOCATION_DATA = "saved_location_data"
const val ATHER_USER = "Ather"
/**
 * Coordinates are Doubles, the type map coordinate classes take, so they pass without conversion;
 * BANGALORE_LAT pairs with BANGALORE_LNG and DEFAULT_LAT with DEFAULT_LONG.
 */
const val BANGALORE_LAT = 12.971599
const val BANGALORE_LNG = 77.594566
const val DEFAULT_LAT = 20.5937
const val DEFAULT_LONG = 78.9629

/**
 * This one is a Double, while DEFAULT_ZOOM and LEV_HOME_DEFAULT_ZOOM further down are Floats.
 * Kotlin never converts between the two implicitly, so each fits only where its own type is
 * expected.
 */
const val DEFAULT_ZOOM_MMI = 12.0

const val DEEPLINK_SCREEN = "deeplink_screen"
const val DEEPLINK_BN = "deeplink_bn"
/**
 * Holds the manifest meta-data name under which the Maps SDK for Android looks up its API key, not
 * the key itself.
 */
const val GOOGLE_KEY = "com.google.android.geo.API_KEY"
/**
 * Kotlin string equality is case-sensitive, so the lower- and upper-case forms are kept as
 * separate values; "am" == "AM" is false.
 */
const val LOWER_CASE_AM = "am"
const val UPPER_CASE_AM = "AM"
const val LOWER_CASE_PM = "pm"
const val UPPER_CASE_PM = "PM"
const val USER_INTERRUPTED = "USER_INTERRUPTED"
/**
 * Both map URLs end with a question mark, so query parameters are appended directly with no extra
 * separator. GET_DISTANCE holds a Directions API JSON endpoint.
 */
const val BASE_MAP_URL = "https://maps.google.com/maps?"
const val FEEDBACK_BUNDLE_LIST = "FEEDBACK_BUNDLE_LIST"
const val GET_DISTANCE = "https://maps.googleapis.com/maps/api/directions/json?"

const val APP_UPDATE_AVAILABLE = "app_update_available"


const val IS_STOP_CHARGING_CLICKED = "is_stop_charging_clicked"
const val CMD_STOP = "cmd_stop"
const val UPDATE_FAILED = "Update Failed.."
const val UPDATE_CODE = 11
const val BT_PAIR = "bluetooth"
const val AUTH_MODE = "auth_mode"
const val LOGIN_BASIC_METHOD = "basic"
const val EXTRA_SHOW_LOGIN_SCREEN = "extra_show_welcome_screen"
/**
 * These hold the package names of the Play Store and Google Maps apps on Android.
 */
const val GOOGLE_PLAY_STORE_APP_PACKAGE = "com.android.vending"
const val GOOGLE_MAP_APP_PACKAGE = "com.google.android.apps.maps"
/**
 * The trailing space lets a token be appended directly, giving an Authorization value of the word
 * Bearer, a space, then the token.
 */
const val BEARER_TOKEN = "Bearer "

/**
 * Star ratings are Strings, not Ints, so they compare only with text such as "5" and never with
 * the number 5.
 */
const val FIVE_STAR = "5"
const val FOUR_STAR = "4"
const val THREE_STAR = "3"
const val TWO_STAR = "2"
const val ONE_STAR = "1"
/**
 * NUMBER_1000 is a Long, so a product such as 5 * NUMBER_60 * NUMBER_1000 is computed as 300 in
 * Int, then widened by the Long factor to 300000L.
 */
const val NUMBER_60 = 60
const val NUMBER_1000 = 1000L
const val FEEDBACK_RETRY_COUNT = 3
/**
 * These durations carry the L suffix so they are Longs. Kotlin does not widen an Int to Long on
 * its own, so an Int value could not be passed where a Long is required.
 */
const val FEEDBACK_TIMER = 3000L
const val SCHEDULER_TIME = 3000L
const val CLICK_HANDLER_TIME = 1000L

const val DURATION_DATA = "DurationData"
const val DURATION_MODEL = "DurationModel"
const val BARCODE_LOCATION = "barcodeLocation"
const val SEARCH_LOCATION_DATA = "SearchLocationData"
const val SAVED_LOCATION_DATA_KEY = "saved_location_data_key"
const val SEND_LOCATION_DATA = "SendLocationData"
const val SEARCHED_LOCATION_DATA_KEY = "searched_location_data_key"
const val DELAY_TIME = 1800L
const val MINUETS = "MINUETS"
const val HOURS = "HOURS"
const val COUNTRY_CODE_IN = "+91"
const val COUNTRY_CODE_NP = "+977"
/**
 * JAVASCRIPTINTERFACE_AUTHORIZATION and JAVASCRIPTINTERFACE_X_HEADER hold HTTP header names rather
 * than header values.
 */
const val JAVASCRIPTINTERFACE_ANDROID = "Android"
const val JAVASCRIPTINTERFACE_AUTHORIZATION = "Authorization"
const val JAVASCRIPTINTERFACE_X_HEADER = "X-Request-Source"
const val PHONE_NO_LENGTH_WITH_COUNTRY_CODE = 14
/**
 * These strings hold inline HTML with style attributes, and they show as raw markup unless
 * rendered as HTML.
 */
const val MODEL_HINT_DISABLED = "<string style='color:#9A9C9D;'>Model* </string>"
const val MODEL_HINT = "<string style='color:#9A9C9D;'>Model<span style='color:#FF0000;'>*</span></string>"
/**
 * The single %s takes the number shown after the fixed +91 prefix; String.format needs exactly one
 * argument here.
 */
const val OTP_CONTACT_NO = "<string>+91 <span style='color:#191919;'>%s</span></string>"
/**
 * The two spellings are distinct values, so an exact match on one never matches the other.
 */
const val Bangalore = "Bangalore"
const val Bengaluru = "Bengaluru"
const val OTHERS_FEEDBACK = "Other"
const val ROOTED_DEVICE_MSG = "This device is Rooted"


const val BACKGROUND_COLOR = -0x67000000

const val RADIUS_SIZE = 5
const val PADDING_SIZE = 10
const val BOTTOM_PADDING_SIZE = 5
const val NO_ICON = -1
const val ALL_CITY = "all_city"
const val ERROR = "ERROR"
const val LOCATE_SCREEN_HEIGHT_VALUE = 635
/**
 * Constant expressions are folded at compile time, so this is 646, LOCATE_SCREEN_TARGET_VALUE is
 * 613 and LOCATE_SCREEN_TARGET_TOP_VALUE is 778.
 */
const val LOCATE_SCREEN_TOP_VALUE = 600+46

const val LOCATE_SCREEN_TARGET_VALUE = 570+43
const val LOCATE_SCREEN_TARGET_TOP_VALUE = 735+43

const val BASE_PRICE = 30

const val EDIT_PASSWORD_SUCCESS_SUBTITLE =  "You\u2019ll be logged out of the app. Use your new password to login again."
const val EDIT_PROFILE_SUCCESS_SUBTITLE = "Changes have been saved successfully"
const val EDIT_PROFILE_ERROR_SUBTITLE = "Changes could not be made. Please try again"
const val VEHICLE_MIN_COUNT = 1
const val VEHICLE_MAX_COUNT = 5
const val COMMON_DIALOG_BUTTON_TEXT = "button_text"
const val COMMON_DIALOG_CLOSE_BUTTON_TEXT = "close_button_text"
const val FEEDBACK_ON_DISMIISED = "FEEDBACK_ON_DISMISSED"

const val COMMON_DIALOG_TITLE = "title"
const val COMMON_DIALOG_SUB_TITLE = "subTitle"
const val LOAD_WEB_VIEW_TYPE = "load_web_view_type"
const val LOAD_WEB_VIEW_URL = "load_web_view_url"
const val END_CHARGING_SCREEN = "end_charging"
const val SCREEN_GLOBAL_ON_GOING = "global_on_charging"
const val CHARGING_IN_PROGRESS = "CHARGING_IN_PROGRESS"
const val CHARGING_IS_STOPPED = "CHARGING_IS_STOPPED"
const val PAYMENT_ORDER_ID = "paymentOrderId"
const val CONTACT_NO_KEY = "Contact No"
const val EMAIL_ID = "emailId"
const val PUBLIC_PAYMENT = "publicPayment"
const val PAYMENT_DETAILS = "PAYMENT_DETAILS"
const val PAYMENT_TRANSACTION = "PAYMENT_TRANSACTION"
const val PHONE_NO_CHANGED_RECENTLY_ERROR_INFO =
    "You can change your phone number only once in 72 hours. Please try again later."
const val PHONE_NO_CHANGED_RECENTLY = "Phone number changed recently"
const val API_CALL_INTERVAL = 30000L
const val PAYMENT_STATUS_SCREEN = "payment_status_screen"
const val GOOGLE_MAP_MARKER_ON_BOARDING = "google_map_marker_on_boarding"
const val POSTPAID_CHARGING_ON_BOARDING = "post_paid_charging_on_boarding"
const val LOCATE_TEXT_ON_BOARDING = "locate_text_on_boarding"
const val WALLET_ONBOARDING = "wallet_onboarding"
const val CHARGING_WALLET_ON_BOARDING = "charging_wallet_on_boarding"
const val FREE = "free"
const val SCAN_FLOW_ON_BOARDING = "scan_flow_on_boarding"
const val IS_START_CHARGE = "isStartChargingOnChargingProgress"
const val IS_SESSIONS_COMPLETED = "IS_SESSIONS_COMPLETED"
const val SCREEN_CHARGING_ERROR_SCREEN = "charging_error_screen"
const val ERROR_CODE = "error_code"
const val SESSION_UUIDS = "sessionUUId"
const val SCREEN_NAME = "SCREEN_NAME"
const val TOTAL_MIN = "total_min"
const val USER_ALREADY_EXIST_EMAIL =
    "This email Id is already registered with us, please try logging in instead"
const val USER_ALREADY_EXIST_MOBILE = "user already exists with contact no"
/**
 * 409 is the HTTP Conflict status. The 400, 401, 200 and 403 codes further down are likewise
 * standard HTTP status codes, while 248 in ERROR_CODE_CONNECTION_ABORT is not one of them.
 */
const val CHARGING_INTERRUPTED_CODE = 409

const val LOCATION_FASTEST_INTERVAL = 500L
const val VALUE_15  = 15

const val PWA_FILE_EXPLORER_OPEN_ERROR = "pwa_file_explorer_open_error"

/**
 * Holds the same text as PRIVACY_POLICY_LINK below, but the two are separate constants, so editing
 * one leaves the other unchanged.
 */
const val PRIVACY_URL = "https://www.vendor.example/grid-app-privacy-policy"
const val VALUE_8  = 8
const val VALUE_0  = 0

const val PAYMENT_SESSION_UUID =  "payment_session_uuid"


/**
 * Status strings differ in case: FAILURE is upper-case, FAILED and SUCCESS are lower-case, and
 * ERROR_STATUS near the top is "Failure". Matching is case-sensitive, so "Failure" == FAILURE is
 * false.
 */
const val COMPLETED = "COMPLETED"
const val FAILURE = "FAILURE"
const val FAILED = "failed"
const val SUCCESS = "success"
const val AVAILABLE = "AVAILABLE"
const val MINIMUM_TIME = 0
/**
 * This is a var, not const, so its value is read at run time. Any assignment anywhere changes what
 * every later reader sees for the rest of the process.
 */
var MAXIMUM_TIME = 20
const val MIN_VALUE = 0
const val MAXI_STEP = 40
const val MAXIMUM_MINUTE = 60
const val TIME_INTERVAL = 30
const val STEP_SIZE = 30

const val EMPTY_STRING = ""
const val ERROR_CODE_400 = 400

const val ERROR_CODE_UNAUTHORIZED = 401

const val SUCCESS_CODE_200 = 200

const val ERROR_CODE_CONNECTION_ABORT = 248
const val ERROR_CODE_ONGOING_SESSION = 403
const val ERROR_MESSAGE = "error_message"
const val NO_INTERNET_ERROR_MESSAGE = "Please check your internet connection"
const val COUNTRY_CODE = "arg_country_code"
const val PAGE = 1
const val RADIUS = 5000
const val CLOSED = "CLOSED"
const val CONFIRM_VEHICLE = "ConfirmVehicle"
const val FEEDBACK_SCHEDULER_TIMER = 5000L
const val PROFILE = "profile"
const val EDIT = "edit"
const val EDIT_LOGIN = "login"


const val GET_TERMS_AND_CONDITIONS_LINK = "https://www.vendor.example/grid-app-terms"
const val PRIVACY_POLICY_LINK = "https://www.vendor.example/grid-app-privacy-policy"
const val SESSION_HISTORY = "SESSION_HISTORY"
const val ID ="id"
const val EMAIL ="email"
const val FROM_CONFIRM_VEHICLE ="fromConfirmVehicle"
const val SELECTED_DATE ="selected_date"
const val GET_SESSION_DETAILS_V2 = "GET_SESSION_DETAILS_V2"
const val GET_SESSION_DETAILS = "GET_SESSION_DETAILS"


const val PAYMENT_AMOUNT = "paymentAmount"
const val PAYMENT_DATA = "paymentData"
const val GENERATE_BULK_ORDER = "GENERATE_BULK_ORDER"

const val PAYMENT_STATUS_API = "paid"

const val ERROR_DETAILS = "ERROR_DETAILS"
const val SIGNUP_DATA = "signup"
const val OTP_LENGTH = 5


const val PARAM_COUNTRY_CODE = "country_code"
const val PHONE_NUMBER = "phone_number"
const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
/**
 * Matches the name of Gradle's default release build type.
 */
const val BUILD_TYPE_RELEASE = "release"
const val DEACTIVATION_URL = "https://subscriptions.vendor.example/deactivate"
const val DELETION_URL = "https://subscriptions.vendor.example/delete"
const val CHARGING_SESSIONS_URL = "https://app.vendor.example/charging-sessions"
const val CUSTOMER_SUPPORT_HELP_URL = "https://app.vendor.example/help"
const val CHARGING_UNPAID_SESSIONS_URL = "https://app.vendor.example/unpaid-sessions"
const val FEEDBACK_LINK = "https://feedback.vendor.example/form"
const val GET_IN_TOUCH_LINK_LEARN_MORE_LINk = "https://survey.vendor.example/to/learn-more"

const val MODEL = "model"

/**
 * These hold the text R.drawable.ic_fav and R.drawable.ic_no_fav as Strings, not the Int resource
 * IDs that Android generates for drawables.
 */
const val FAV_ICON = "R.drawable.ic_fav"
const val NO_FAV_ICON = "R.drawable.ic_no_fav"

//HELP
const val APP_SUPPORT_NUMBERS = "grid_support_contact_number"
const val APP_EMERGENCY_SUPPORT_NUMBERS = "grid_emergency_contact_number"
const val APP_SUPPORT_MAIL_ID = "grid_support_mail_id"
const val APP_HELP = "grid_help"

const val SERVICE_HISTORY_URL = "https://service.vendor.example/service-history/"
const val SERVICE_DETAILS_URL = "https://service.vendor.example/service-details/"
/**
 * String.format fills the four %s slots in order. Passing fewer arguments throws
 * MissingFormatArgumentException, and extra ones are ignored. The missed and reschedule URLs below
 * each take one argument.
 */
const val SERVICE_BOOKING_URL = "https://service.vendor.example/service-booking/%s/select-slot/%s?scLat=%s&scLng=%s"
const val SERVICE_BOOKING_MISSED_URL = "https://service.vendor.example/service-booking/%s/missed?native=true"
const val SERVICE_RESCHEDULE_CONFIRMATION_URL = "https://service.vendor.example/service-booking/%s/reschedule-confirmation"
/**
 * The summary URL takes three %s values and the insights URL takes two, filled in the order they
 * appear.
 */
const val RIDE_STORIES_SUMMARY_URL = "https://insights.vendor.example/individual-insights/%s/%s/%s"
const val RIDE_STORIES_INSIGHTS_URL = "https://insights.vendor.example/aggregate-insights/%s/%s"
const val SERVICE_CARD_DETAILS_CLICK = "vs_service_details_clicked"
const val SERVICE_HISTORY_CLICK = "vs_service_history_clicked"
const val SERVICE_HISTROY_WHATSAPP_CLICKED = "vs_pwa_whatsapp_clicked"
const val SERVICE_HISTORY_INVALID_URL = "vs_invalid_invoice_url"
const val SERVICE_HISTORY_INVALID_URL_PARAM = "vs_invoice_url_param"
const val SERVICE_HISTORY_DOWNLOAD_INVOICE_CLICKED = "vs_pwa_view_invoice_clicked"
const val EMAIL_INVOICE = "EMAIL_INVOICE"
const val SESSION_HISTORY_PAGE_LIMIT = 10

const val CHARGING_SESSION_UUID =  "chargingSessionUUID"
const val EMERGENCY_FEATURE_CLICKED = "emergency_feature_support_call_clicked"
const val DE_LINK_SIGN_UP_MODEL = "delinkSignUpModel"
const val DE_LINK_MODEL = "delinkModel"
const val TX_COMPLETED = "tx_completed"



const val CHARGING_SESSION_DATA = "charging_session_data"
const val BOTTOM_STOP_CHARGING_CLICKED = "bottom_stop_charging_clicked"
const val OTP_RECEIVER_TAG = "OTP_RECEIVER_TAG"
const val OTP_CANCEL_TAG = "OTP_CANCEL_TAG"
const val SEARCHED_LOCATION_COUNT = 3
const val EXPLORE_RADIUS_LEVEL = 2000
const val LEV_RADIUS_LEVEL = 5000
const val LEV_HOME_DEFAULT_ZOOM = 11f
const val DEFAULT_ZOOM = 13f
const val KM_5 = 5
const val KM_10 = 10
const val SIZE_MULTIPLIER = 0.25f
const val SPINNER_MAX_LIST_SIZE = 4

const val MOBILE_NUMBER_LENGTH = 10
const val REQUEST_CODE = 101
/**
 * 60000 ms is one minute, and with REFRESH_TIME_INTERVAL at 1000L, REFRESH_MAX_TIME spans 60000 /
 * 1000 = 60 intervals.
 */
const val MAX_TIME_IN_MILLISECONDS = 60000L
const val REFRESH_MAX_TIME = 60000L
const val REFRESH_TIME_INTERVAL = 1000L
const val EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE"

const val APP_UPDATE_IMMEDIATE = 1
const val APP_UPDATE_FLEXIBLE = 0

const val LEV_CHARGING_SESSION_REMAINING_TIME = "LEV_CHARGING_SESSION_REMAINING_TIME"

const val LEV_GRID_LIST_ARGUMENTS = "levGridList"
const val SEARCH_CLICK_LEV_HOME = "searchClickLevHome"

/**
 * Index 12 is zero-based, so it points to the 13th character. NEPAL_VIN_13_TH_CHAR is a Char, so
 * it compares directly with vin[12] and not with the String "N".
 */
const val NEPAL_VIN_CHAR_POSITION = 12
const val NEPAL_VIN_13_TH_CHAR = 'N'

const val ERROR_EMPTY_MESSAGE = "error_empty_message"

const val INTERVAL_HOURS = 1
/**
 * Like MAXIMUM_TIME, this is a mutable top-level var read at run time, so an assignment from any
 * caller is seen by all later reads.
 */
var RADIUS_SIZE_TARGET_RECT = 100

/**
 * The plans URL takes two %s values and the benefits URL takes three, filled in the order they
 * appear.
 */
const val SUBSCRIPTION_PLANS_URL = "https://subscriptions.vendor.example/subscriptions/%s/plans?type=%s"
const val SUBSCRIPTION_BENEFITS_URL = "https://subscriptions.vendor.example/subscriptions/%s/benefits?type=%s&gen=%s"
const val SUBSCRIPTIONS = "subscriptions"
const val ERROR_MAPPER_NOT_INITIALISE_MESSAGE = "error_mapper_not_initialise_message"

const val DELETE_ACCOUNT = "DELETE_ACCOUNT"
const val COMMON_ERROR_MESSAGE = "Something went wrong, please try again after sometime."
const val PENDING_PAYMENT = "PENDING_PAYMENT"
const val PENDING_PAYMENT_V2 = "PENDING_PAYMENT_V2"
