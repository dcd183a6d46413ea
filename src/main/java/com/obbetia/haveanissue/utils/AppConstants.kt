/*
 * Top-level compile-time constants shared by the issue-help screens. They cover bundle and intent
 * keys, table names, request codes, link action keys, format templates, UI timings, error texts
 * and analytics event names. Because each is a const val, its value is copied into every use site,
 * so callers must be recompiled for a change to take effect. Some values repeat under different
 * names, such as TABLE_CATEGORY and SCREEN_CATEGORY, which both hold "Category". Since strings
 * compare by value, code cannot tell such pairs apart.
 */
package com.obbetia.haveanissue.utils

/**
 * The fade duration in milliseconds that BindUtils.setViewVisibility passes to
 * ViewPropertyAnimator.setDuration, so a fade runs for half a second.
 */
const val ANIMATION_DURATION: Long = 500

const val CURRENT_TIMESTAMP: String = "current_timestamp"

const val KEY_SELFSERV_USER_DATA: String = "selfServUserData"

const val KEY_PERMISSION_NAME: String = "permission_name"

const val KEY_IS_FROM_SELFSERV: String = "isFromSelfSev"

const val KEY_CATEGORY_ID = "category_id"

const val KEY_CATEGORY_NAME = "category_name"

const val KEY_SUB_CATEGORY_ID = "sub_category_id"

const val KEY_SUB_CATEGORY_NAME = "sub_category_name"

const val KEY_ISSUE_ID = "issue_id"

const val KEY_ISSUE_NAME = "issue_name"

const val KEY_SOLUTION_ID = "solution_id"

const val KEY_SOLUTION_NAME = "solution_name"

const val TABLE_CATEGORY = "Category"

const val TABLE_ISSUES = "Issues"

const val TABLE_SUB_ISSUES_SOLUTIONS = "SubIssuesSolution"

const val TABLE_SUB_ISSUES = "SubIssues"

const val TABLE_SUB_CATEGORY_ISSUES = "SubCategoryIssues"

/**
 * These three codes (101, 102, 103) differ from each other, so a result handler that compares
 * request codes can tell which screen it launched.
 */
const val REQUEST_CODE = 101

const val VEHICLE_SCREEN_ACTIVITY_CODE = 102

const val NEAR_BY_CHARGERS_NAVIGATION = 103

/**
 * BindUtils.setHtmlText matches a markdown link target against five of these keys: report_issue,
 * nearby_public_chargers, chat_with_us, call_support and schedule_service. A matching link goes to
 * the view's OnClick tag instead of being opened, so changing a value here changes the link target
 * the content must use.
 */
const val KEY_REPORT_ISSUE = "report_issue"

const val KEY_OPTIONS = "options"

const val KEY_NEARBY_PUBLIC_CHARGERS = "nearby_public_chargers"

const val KEY_FEEDBACK = "feedback"

const val KEY_CHAT_WITH_US = "chat_with_us"

const val KEY_CALL_SUPPORT = "call_support"

const val KEY_SCHEDULE_SERVICE = "schedule_service"

const val KEY_CALL = "Call"

const val LINK = "url"

const val PLATFORM = "platform"

const val PHONE_OS_VERSION = "phone_os_version"

const val ANDROID_PLATFORM = "Android"

const val ERR_MSG_NO_INTERNET = "No internet connection"

const val supportNumber = "08000000001"

const val roadSideAssistanceNumber = "+910000000002"

const val whatsappChatNumber = "+910000000003"

const val white = "white"

const val whatsappRedirectionUrl = "https://wa.me/%s/?text=%s"

const val WHATSAPP_SUPPORT_PREFILL_TEXT = "Hey there, I am %s, my registration number is %s. I'm facing an issue around %s."

/**
 * Both this path and the extension below bring their own separator ('/' and '.'), so they can be
 * joined straight onto a base directory and a file name.
 */
const val VIDEO_FILE_PATH = "/AtherVideos"

const val VIDEO_FILE_EXTENTION = ".mp4"

const val MEDIA_CONTROLLER_VIEW_SHOW_TIME = 3000L

const val SCREEN_CATEGORY: String = "Category"

const val SCREEN_SUBCATEGORY: String = "Subcategory"

const val SCREEN_SOLUTION: String = "Solution"

/**
 * A value of -1 means no row is selected, because it lies below every valid list index, which
 * starts at 0.
 */
const val DEFAULT_SELECTED_POSITION: Int = -1

/**
 * Passed to Glide's thumbnail() by both loadGlideUrl overloads. Glide then also loads a copy at a
 * quarter of the target size and shows it until the full image is ready; a 400x400 view gets a
 * 100x100 thumbnail.
 */
const val SIZE_MULTIPLIER: Float = 0.25f

/**
 * 504 is the HTTP Gateway Timeout code; here it is the status that stands for a missing
 * connection.
 */
const val INTERNET_NOT_FOUND_STATUS_CODE: Int = 504

const val SOMETHING_WENT_WRONG = "Something went wrong"

const val NO_INTERNET_ERROR_MESSAGE: String = "Please check your internet connection"

const val ISSUE_NOT_FOUND: String = "Issues not found for the selected scooter"


// common log event keys
const val SELF_SERV_SCREEN_LOAD: String = "self_serv_screen_load"
const val SELF_SERV_USER_DATA: String = "self_serv_user_data"
const val SELF_SERV_ACCESS_GRANTED: String = "self_serv_access_granted"
const val SELF_SERV_ACCESS_DENIED: String = "self_serv_access_denied"
const val SELF_SERV_PHONE_NO_CLICKED: String = "self_serv_phone_no_clicked"
const val SELF_SERV_CHAT_WITH_US_CLICKED: String = "self_serv_chat_with_us_clicked"
const val SELF_SERV_SCHEDULED_SERVICE_CLICKED: String = "self_serv_schedule_service_clicked"
const val SELF_SERV_SCHEDULED_SERVICE_CALL: String = "self_serv_schedule_service_call"
const val SELF_SERV_REPORT_ISSUE_CLICKED: String = "self_serv_report_issue_clicked"

const val KEY_SCREEN_NAME: String = "screen_name"


// category screen
const val SELF_SERV_CATEGORY_ITEM_CLICKED: String = "self_serv_category_item_clicked"

// sub category screen

const val SELF_SERV_SUBISSUE_HYPELINK_MY_ISSUE_IS_NOT_LISTED: String =
    "self_serv_my_issue_is_not_listed"

const val SELF_SERV_SUB_CATEGORY_ITEM_CLICKED: String =
    "self_serv_sub_category_item_clicked"

const val SELF_SERV_SUB_CATEGORY_ITEM_EXPAND: String =
    "self_serv_subcategory_item_expand"

const val SELF_SERV_SUB_CATEGORY_ITEM_COLLAPSED: String = "self_serv_sub_category_item_collapsed"

// solution screen

const val SELF_SERV_SOLUTION_ITEM_COLLAPSED: String = "self_serv_solution_item_collapsed"

const val SELF_SERV_SOLUTION_ITEM_EXPAND: String =
    "self_serv_solution_item_expand"

/**
 * Analytics records the string value, not the constant's name. Renaming a constant leaves the
 * logged events unchanged, but editing a value changes the event name that is recorded.
 */
const val SELF_SERV_FEEDBACK_GOOD: String = "self_serv_feedback_good"

const val SELF_SERV_FEEDBACK_BAD_DIALOG: String = "self_serv_feedback_bad_dialog"

const val SELF_SERV_FEEDBACK_BAD_SUBMIT: String = "self_serv_feedback_bad_submit"

const val SELF_SERV_VIDEO_PLAY_CLICKED: String = "self_serv_video_play_clicked"

const val SELF_SERV_POPUP_CLOSED: String = "self_serv_popup_closed"

const val SELF_SERVE_CATEGORIES_FAILURE: String = "self_serve_categories_failure"

const val SELF_SERVE_SUBCATEGORIES_FAILURE: String = "self_server_subcategories_failure"

const val SELF_SERVE_ISSES_FAILURE: String = "self_server_issues_failure"


const val THUMBS_DOWN_INSTRUCTIONS_NOT_WORK: String = "thumbs_down_instruction_did_not_workt"

const val THUMBS_DOWN_ISSUE_DIFFERENT: String = "thumbs_down_issue_different"

const val THUMBS_DOWN_HARD_TO_UNDERSTAND: String = "thumbs_down_hard_to_understand"

const val THUMBS_DOWN_OTHERS: String = "thumbs_down_others"

const val THUMBS_DOWN_OPEN_POPUP: String = "thumbs_down_open_popup"

const val THUMBS_DOWN_SUBMIT_FEEDBACK: String = "thumbs_down_submit_feedback"

const val THUMBS_DOWN_POPUP_CLOSE: String = "thumbs_down_popup_closw"

const val VIDEO_VIEW_EXPAND: String = "video_view_expand"

const val VIDEO_VIEW_COLLAPSE: String = "video_view_collapse"

const val MY_ISSUE_NOT_LISTED_CLICK: String = "my_issue_not_listed_click_event"

const val MY_ISSUE_NOT_LISTED_POPUP_CALL_CLICK: String = "my_issue_not_listed_popup_call_click_event"

const val MY_ISSUE_NOT_LISTED_POPUP_CLOSE_CLICK: String = "my_issue_not_listed_popup_close_click_event"

/**
 * BindUtils.setHtmlText also reuses this event and MY_ISSUE_NOT_LISTED_POPUP_REPORT_CLICK below as
 * the action it passes to OnClick for chat_with_us and report_issue links.
 */
const val MY_ISSUE_NOT_LISTED_POPUP_WHATSAPP_CLICK: String = "my_issue_not_listed_popup_whatsapp_click_event"

const val MY_ISSUE_NOT_LISTED_POPUP_REPORT_CLICK: String = "my_issue_not_listed_popup_report_click_event"

const val MY_ISSUE_NOT_LISTED_POPUP: String = "my_issue_not_listed_popup"

const val FEEDBACK_THUMBS_DOWN_POPUP: String = "feedback_thumbs_down_popup"
