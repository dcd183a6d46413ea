/*
 * Holds the analytics vocabulary as top-level compile-time string constants, grouped under screen
 * headings, so any file in the module can import them without an instance. Most values are event
 * names made of an ag_ or at_ prefix and underscore-joined PascalCase segments, with ag_API_
 * marking events about network calls. Some values are templates with a %s slot that callers fill
 * before use. Others are lowercase snake_case names or short keys such as Location_UUID and
 * app_version, which follow no prefix rule. Nothing here holds state or needs a call order; each
 * value is inlined wherever it is used.
 */
package com.midetia.sharedmodule.utils

//app loader screens
const val SPLASH_START = "ag_Splash_Start"
const val SPLASH_END = "ag_Splash_End"
/**
 * Format template, not a finished name: String.format(INTRO_NEXT_CLICKED, 2) gives
 * "ag_Intro_Next2_Clicked". Passed unformatted, it would be sent with a literal %s in it.
 * INTRO_BACK_CLICKED works the same way.
 */
const val INTRO_NEXT_CLICKED = "ag_Intro_Next%s_Clicked"
const val INTRO_BACK_CLICKED = "ag_Intro_Back%s_Clicked"
const val INTRO_GET_STARTED_CLICKED = "ag_Intro_GetStarted_Clicked"
/**
 * Also a template: the slot sits between SkipToLogin and _Clicked, so formatting it with 3 gives
 * "ag_Intro_SkipToLogin3_Clicked".
 */
const val INTRO_SKIP_LOGIN = "ag_Intro_SkipToLogin%s_Clicked"

//Login Screen
const val LOGIN_SCREEN_LOADED = "ag_Login_ScreenLoaded"
const val LOGIN_SUCCESS = "ag_Login_Success"
const val LOGIN_SKIP_TO_SIGNUP = "ag_Login_GoToSignup_Clicked"
const val LOGIN_BUTTON_CLICKED = "ag_Login_LoginButton_Clicked"
const val LOGIN_FORGOT_PASSWORD_CLICK = "ag_Login_ForgotPassword_Clicked"

//Signup Screen
const val SIGNUP_SCREEN_LOADED = "ag_SignUp_ScreenLoaded"
/**
 * Unlike the other signup values, this one uses Sign_Up rather than SignUp. A filter on the prefix
 * ag_SignUp_ therefore misses it.
 */
const val SIGNUP_SUCCESS = "ag_Sign_Up_Successful"
const val SIGNUP_SKIP_TO_LOGIN = "ag_SignUp_GoToLogIn_Clicked"
const val SIGNUP_PRIVACY_POLICY_CLICKED = "ag_SignUp_PrivacyPolicy_Clicked"
const val SIGNUP_UP_BUTTON = "ag_SignUp_SignUpButton_Clicked"
const val SIGNUP_FULL_NAME_FIELD_VALIDATION_ERROR = "ag_SignUp_FullNameField_ValidationError"
const val SIGNUP_FULL_NAME_FIELD_CLICKED = "ag_SignUp_FullNameField_Clicked"
const val SIGNUP_EMAIL_FIELD_CLICKED = "ag_SignUp_EmailField_Clicked"
const val SIGNUP_PHONE_NUMBER_FIELD_CLICKED = "ag_SignUp_PhoneNumberField_Clicked"
const val SIGNUP_PASSWORD_FIELD_CLICKED = "ag_SignUp_PasswordField_Clicked"
const val SIGNUP_PASSWORD_SHOW_CLICKED = "ag_SignUp_PasswordShow_Clicked"
const val SIGNUP_PASSWORD_HIDE_CLICKED = "ag_SignUp_PasswordHide_Clicked"

//Verify OTP Screen
const val VERIFY_OTP_SCREEN_LOADED = "ag_OTP_ScreenLoaded"
/**
 * Although it is grouped under the OTP screen, its value carries the ag_API_ segment. It therefore
 * sorts with the call events rather than with the ag_OTP_ screen events.
 */
const val VERIFY_OTP_SENT = "ag_API_OTP_Sent"
const val VERIFY_OTP_EXISTING_NUMBER_PROCEED_CLICK = "ag_OTP_ExistingNum_Proceed_Clicked"
const val VERIFY_OTP_BUTTON_CLICK = "ag_OTP_VerifyButton_Clicked"
const val VERIFY_OTP_RESEND = "ag_OTP_Resend_Clicked"
const val VERIFY_OTP_EDIT = "ag_OTP_Edit_Clicked"

// Home Screen - Bottom Navigation
const val BOTTOM_NAVIGATE_SCAN_QR_CLICKED = "ag_BottomNav_ScanQR_Clicked"
const val BOTTOM_NAVIGATE_EXPLORE_CLICKED = "ag_BottomNav_Explore_Clicked"
const val BOTTOM_NAVIGATE_ACCOUNT_CLICKED = "ag_BottomNav_Account_Clicked"

//QR Scanning Screen
const val QR_SCAN_API_CALLED = "ag_API_QRScan_Called"
const val QR_SUCCESS = "ag_API_QRScan_Success"
const val QR_FAILURE = "ag_QR_Failure"
const val QR_SCAN_API_FAILURE = "ag_API_QRScan_Fail"
const val QR_SCANNING_DONE = "ag_QR_ScanningDone"
/**
 * These four values carry no ag_ prefix and no action suffix, so they read as keys rather than as
 * event names. The UUID keys use an underscore-separated Pascal style, unlike the lowercase keys
 * further down.
 */
const val QR_LOCATION_UUID = "Location_UUID"
const val QR_POD_UUID = "Pod_UUID"
const val QR_DB_UUID = "Db_UUID"
const val PINS_STATUS = "Pin_Status"
const val QR_ERROR_IN_USE = "ag_QR_Error_InUse"
const val QR_ERROR_NOT_WORKING = "ag_QR_Error_NotWorking"
const val QR_ERROR_INVALID_QR = "ag_QR_Error_InvalidQR"
const val QR_FLASH_BUTTON_CLICKED = "ag_QR_FlashButton_Clicked"
const val QR_QUESTION_ICON_CLICKED = "ag_QR_QuestionIcon_Clicked"

//Start Charging Screen
const val START_CHARGING_CLICKED = "ag_API_StartChrg_Called"
const val STOP_CHARGING_CLICKED = "ag_API_StopChrg_Called"
const val START_CHARGING_SUCCESS = "ag_API_StartChrg_Success"
const val START_CHARGING_FAILURE = "ag_API_StartChrg_Failure"
const val START_CHARGING_FARE_ESTIMATE_ERROR = "ag_Chrg_StrtChrg_FareEstimate_Error"
const val STOP_CHARGING_CANCEL_CLICKED = "ag_Chrg_Stop_Cancel_Clicked"
const val START_CHARGING_CHANGE_VEHICLE_CLICKED = "ag_Chrg_StrtChrg_ChgVehicle_Clicked"
const val START_CHARGING_MINUS_BUTTON_CLICKED = "ag_Chrg_StrtChrg_MinusButton_Clicked"
const val START_CHARGING_PLUS_BUTTON_CLICKED = "ag_Chrg_StrtChrg_PlusButton_Clicked"

//Add Vehicle
const val ADD_VEHICLE = "ag_AddVehicle_ScreenLoaded"
const val VEHICLE_ADDED_SUCCESSFUL = "ag_Vehicle_Added_Successfully"
const val ACCOUNT_ADD_VEHICLE = "ag_Acct_Add_Vehicle"
const val VEHICLE_ADD_MAX_5_TOAST = "ag_AddVehicle_Max5Toast_Displayed"
const val ACCOUNT_REMOVE_VEHICLE = "ag_Acct_Remove_Vehicle"

//Error Screen
const val INTERNET_CONNECTION_LOST = "ag_Error_InternetConnectionLost"

//Implicitly logged in Event
const val START_CHARGE_LOG_ATHER_USER = "ag_Chrg_StrtChrg_Log_AtherUser"
const val START_CHARGE_LOG_NON_ATHER_USER = "ag_Chrg_StrtChrg_Log_NonAtherUser"

//Start Charging In Bottom Sheet
const val START_CHARGING_PLUG_CHARGER_TO_SOCKET = "ag_Charging_SocketConnectionConfirmed"
const val START_CHARGING_CHANGE_VEHICLE_IN_BOTTOM_SHEET = "ag_ChargingFlow_ChangeVehicle"
const val CHARGING_BOTTOM_ADD_NEW_VEHICLE = "ag_ChargingFlow_AddNewVehicle"

//LocationDetails Screen
const val LOCATION_DETAILS_CARD_LOCATE_CHARGER_CLICKED = "ag_LocationDetails_LocateCharger_Clicked"
const val LOCATION_DETAILS_CARD_VIEW_NAVIGATE_CLICKED = "ag_LocationDetails_Navigate_Clicked"

//Emergency Screen
const val EMERGENCY_CLICKED_EXPLORE = "ag_Emergency_Clicked_Explore"
const val EMERGENCY_CLICKED_ON_CHARGING = "ag_Emergency_Clicked_ChrgInProg"
const val EMERGENCY_GUIDELINE_LOADED = "ag_Emergency_Guide_ScreenLoaded"
const val EMERGENCY_CONTACTUS_CLICKED = "ag_Emergency_Guide_ContactUs_Clicked"

//Map View Screen
const val MAPVIEW_SEARCHBAR_CLICKED = "ag_Map_SearchBar_Clicked"
const val MAPVIEW_REFRESH_BUTTON_CLICKED = "ag_Map_RefreshButton_Clicked"
const val MAPVIEW_FILTER_ICON_CLICKED = "ag_Map_FilterIcon_Clicked"
const val MAPVIEW_PIN_CLICKED = "ag_Map_Pin_Clicked"
const val MAPVIEW_PIN_DETAILS_SUCCESS = "ag_Map_PinDetails_Success"
const val MAPVIEW_LOCATE_ME_ICON_CLICKED = "ag_Map_LocateMeIcon_Clicked"
const val MAPVIEW_SEARCH_RESULTS_SWIPE_UP = "ag_Map_SearchResults_SwipeUp"
const val MAPVIEW_SEARCH_RESULTS_SWIPE_DOWN = "ag_Map_SearchResults_SwipeDown"
const val MAPVIEW_SEARCH_RESULT_SELECTED = "ag_Map_SearchBar_Suggestion_Selected"

//Rating Screen
const val RATING_SCREEN_LOADED = "ag_Chrg_Rating_ScreenLoaded"
const val RATING_STAR_BUTTON_CLICKED = "ag_Chrg_Rating_Stars_Clicked"
const val RATING_SCREEN_BUTTON_CLICKED = "ag_Chrg_Rating_SubmitButton_Clicked"
const val RATING_STAR_OTHER_SELECTED = "ag_Chrg_Rating_Other_Selected"

//Nearby Charger Screen
const val NEARBY_CHARGERS__BUTTON_CLICKED = "ag_Map_NearbyChargers_Clicked"

//Return Home Screen
const val RETURN_HOME_BUTTON_CLICKED = "ag_Chrg_Completed_ReturnHome_Clicked"

//Account Screen
const val ACCOUNT_SETTINGS_CLICKED = "ag_Acct_Settings_Clicked"
const val ACCOUNT_MY_VEHICLES_CLICKED = "ag_Acct_MyVehicles_Clicked"
const val ACCOUNT_FAQS_CLICKED = "ag_Acct_FAQs_Clicked"
const val ACCOUNT_PRIVACY_POLICY_CLICKED = "ag_Acct_PrivacyPolicy_Clicked"
const val ACCOUNT_SUPPORT_PHONE_ICON_CLICK = "ag_Acct_Support_PhoneIcon_Clicked"
const val ACCOUNT_SUPPORT_EMAIL_ICON_CLICK = "ag_Acct_Support_EmailIcon_Clicked"
const val ACCOUNT_PAYMENT_OPTIONS_CLICK = "ag_Acct_PaymentOptions_Clicked"
const val ACCOUNT_EDIT_NAME_CLICK = "ag_Acct_Edit_Name_Clicked"
const val ACCOUNT_EDIT_PHONE_NUMBER = "ag_Acct_Edit_Phone_Number_Clicked"
const val ACCOUNT_PASSWORD_CHANGED = "ag_Acct_Settings_PwdChange_Success"

// Charging Session
const val ACCOUNT_CHARGING_SESSION_CLICKED = "ag_Acct_ChargingSess_Clicked"
const val ACCOUNT_CHARGING_SESSION_SWIPE_LOAD = "ag_Acct_ChargingSess_SwipeLoad"

// Charging Session
const val AT_ACC_CHARGE_HISTORY_CLICKED = "at_Acc_ChrgHistory_Clicked"

// Session History Screen API Call
const val ACCOUNT_API_SESSION_HISTORY_SUCCESS = "ag_API_SessionHistory_Success"
/**
 * Forms a called, success and fail set with the success value above and the failure value below.
 * Note that the failure value ends in _Fail, whereas the start-charging failure ends in _Failure.
 */
const val ACCOUNT_API_SESSION_HISTORY_CALLED = "ag_API_SessionHistory_Called"
const val ACCOUNT_API_SESSION_HISTORY_FAILURE = "ag_API_SessionHistory_Fail"

//Support Screen
const val ACCOUNT_SUPPORT_EXPAND_CLICKED = "ag_Acct_SupportExpand_Clicked"
const val ACCOUNT_SUPPORT_COLLAPSE_CLICKED = "ag_Acct_SupportCollapse_Clicked"

// ACCOUNT SETTINGS SCREEN
const val ACCOUNT_SETTINGS_EDIT_PROFILE_CLICKED = "ag_Acct_Settings_EditProfile_Clicked"
const val ACCOUNT_SETTINGS_CHANGE_PASSWORD_CLICKED = "ag_Acct_Settings_ChgPass_Clicked"
const val ACCOUNT_SETTINGS_SIGN_OUT_CLICKED = "ag_Acct_Settings_Signout_Clicked"
const val SETTINGS_DELETED_CLICKED = "ag_Acct_DelAcct_Clicked"
const val SETTINGS_DELETED_API_FAILURE = "ag_API_DeleteAcct_Fail"
/**
 * The name says API success, but the value lives under ag_Acct_ rather than ag_API_ and ends in
 * DelSuccessFlag. Only SETTINGS_DELETED_API_FAILURE above uses the ag_API_ prefix.
 */
const val SETTINGS_DELETED_API_SUCCESS = "ag_Acct_DelAcct_DelSuccessFlag"
const val SETTINGS_DELETED_POPUP_CONFIRM_CLICKED = "ag_Acct_DelAcct_PopupConfirm_Clicked"

//Device permission
const val LOCATION_PERMISSION_NOT_GIVEN = "ag_Permission_NotGiven_Location"
const val GPS_PERMISSION_NOT_GIVEN = "ag_Permission_NotGiven_GPS"
const val API_LOCATION_FAILURE = "ag_API_Location_Fail"

/**
 * A plain word rather than a prefixed event name. It differs from PLATFORM further down, whose
 * value is the lowercase string platform.
 */
const val ANDROID_PLATFORM = "Android"

//API Events
const val API = "api_"
/**
 * API ends in an underscore and each suffix begins with one. Joining API, a name and a suffix
 * therefore needs no extra separator: "api_" + "login" + "_called" gives "api_login_called".
 */
const val API_CALLED = "_called"
const val API_SUCCESS = "_success"
const val API_FAILURE = "_failure"
/**
 * From here to the end of this block the values are lowercase snake_case with no ag_ prefix, so
 * they match neither the event-name style above nor the fragments just before.
 */
const val APP_VERSION = "app_version"
const val PHONE_OS_VERSION = "phone_os_version"
const val PLATFORM = "platform"
const val DEVICE_ID = "device_id"
const val USER_ID = "user_id"
const val SCOOTER_ID = "scooter_id"
const val ENVIRONMENT = "environment"
const val CURRENT_TIMESTAMP = "current_timestamp"
const val API_NAME = "api_name"
const val API_STATUS_CODE = "api_status_code"
const val API_STATUS_MSG = "api_status_msg"
const val API_RESPONSE_CODE = "api_response_code"
/**
 * The value is response_time with no api_ segment, unlike the three api_ keys just above. The name
 * and the value disagree here, so match on the value.
 */
const val API_RESPONSE_TIME = "response_time"
//Charging In Progress Screen
const val IN_PROGRESS_CHARGING_ENDED = "ag_Chrg_InProg_Ended"
const val IN_PROGRESS_STOP_CHARGING_CLICKED = "ag_Chrg_InProg_StopCharge_Clicked"
/**
 * Shares ag_API_StopChrg_ with STOP_CHARGING_CLICKED in the start-charging group. Together they
 * make a called, success and fail set split across two headings.
 */
const val IN_PROGRESS_STOP_CHARGING_SUCCESS = "ag_API_StopChrg_Success"
const val IN_PROGRESS_STOP_CHARGING_FAILURE = "ag_API_StopChrg_Fail"
/**
 * The value has no Chrg segment, so an ag_Chrg_ filter does not catch it even though it sits in
 * the charging-in-progress group.
 */
const val IN_PROGRESS_CHARGING_APP_REOPENED = "ag_AppReactivated"
const val CHARGING_IN_PROGRESS_INTERRUPTION = "ag_Chrg_InProg_Interrupted"

/**
 * This group mixes lowercase values such as application_opened with ag_ values such as
 * ag_App_Closed. Consumers must match each exact string rather than a shared prefix.
 */
const val EVENT_APPLICATION_OPENED = "application_opened"
const val EVENT_NO_INTERNET = "no_internet"
const val EVENT_SPLASH_SCREEN_LOAD = "splash_screen_load"
const val APP_MOVED_TO_BACKGROUND = "ag_App_Moved_To_Background"
const val APP_CLOSED = "ag_App_Closed"
const val EVENT_BACK_BUTTON_CLICKED = "back_button_clicked"

//Edit OTP Screen
const val EDIT_OTP_VERIFICATION_ERROR = "Edit_Otp_Verification_Error"
const val ACCOUNT_EDIT_OTP_VERIFICATION_FAILURE = "ag_OTP_Verify_Response_Failure"
const val EVENT_UPDATE_PHONE_ADD_EDIT_CLICKED = "update_ph_num_add_edit_clicked"
const val EVENT_UPDATE_PHONE_NO_CONTINUE_CLICKED = "update_ph_num_continue_clicked"
/**
 * Two lowercase values that differ only in their first word, add versus update. They are declared
 * among event names but carry no event suffix.
 */
const val PARAM_ADD_NUMBER = "add_number"
const val PARAM_UPDATE_NUMBER = "update_number"
const val EVENT_UPDATE_PHONE_NO_CLOSED = "update_ph_num_banner_closed"
const val EVENT_OTP_SCREEN_LOAD = "verify_otp_screen_load"
const val SEARCH_SUGGESTION_SELECTED_PLACE = "Search_Selected_Place"
const val EVENT_OTP_DIALOG_EDIT_CLICKED = "otp_dialog_edit_clicked"
/**
 * The values auto_fill_success and auto_fill_fail name no screen. The strings alone do not tie
 * them to OTP; only the constant names do.
 */
const val EVENT_OTP_AUTO_FILL_SUCCESS = "auto_fill_success"
const val EVENT_OTP_AUTO_FILL_FAILED = "auto_fill_fail"
const val EVENT_OTP_INCORRECT = "incorrect_otp"
const val EVENT_OTP_SCREEN_CLOSED = "verify_otp_dialog_closed"
const val EVENT_RESEND_OTP_CLICKED = "resend_otp_clicked"
const val EVENT_PARAM_CONTINUE_BUTTON_CLICKED = "continue_CTA_clicked"
const val EVENT_PNBL_VERIFY_EMAIL_RESEND_OTP_CLICK = "pnbl_verify_email_resend_otp_click"
const val EVENT_LOGIN_SUCCESS = "login_success"
const val EVENT_LOGIN_FAIL = "login_fail"

// Payment Receipt
const val PAYMENT_STATUS = "ag_Payment_Status"

//Lev Payment
const val LEV_PAYMENT_STATUS_AMOUNT = "payment_amount"

const val LEV_PAYMENT_STATUS_ORDER_ID = "payment_order_id"

/**
 * The constant name ends in a trailing underscore while the value is payment_status, so code must
 * refer to it with that underscore.
 */
const val LEV_PAYMENT_STATUS_ = "payment_status"

const val LEV_PAYMENT_STATUS_TRANSACTION_ID = "payment_transaction_id"

/**
 * The value starts with charging_ rather than payment_, breaking the pattern of its
 * LEV_PAYMENT_STATUS_ siblings.
 */
const val LEV_PAYMENT_STATUS_SESSION_UUID = "charging_session_uuid"

const val HOME_GRID_FEEDBACK_POPUP_DISMISSED = "home_grid_feedback_popup_dismissed"

/**
 * A lowercase key, distinct_id, declared on its own with no heading.
 */
const val POST_HOG_DISTINCT_ID = "distinct_id"

//Wallet
const val AT_HOME_WALLET_CLICKED = "at_Home_Wallet_Clicked"
const val AT_HOME_WALLET_POSITIVE_PAY_CLICKED = "at_Home_Wallet_Positive_Pay_Clicked"
const val AT_HOME_WALLET_PAY_CONTINUE_CLICKED = "at_Home_Wallet_Pay_Continue_Clicked"
const val AT_HOME_WALLET_PAY_CANCEL_CLICKED = "at_Home_Wallet_Pay_Cancel_Clicked"
/**
 * The name points to an amount rather than an action, but the value follows the same
 * at_Home_Wallet_ event pattern as its neighbours.
 */
const val AT_HOME_WALLET_PAYMENT_AMOUNT = "at_Home_Wallet_Payment_Amount"
const val AT_HOME_WALLET_NEGATIVE = "at_Home_Wallet_Negative"

//Wallet - API call
const val AT_API_WALLET_PAYMENT_CALLED = "at_API_Wallet_Payment_Called"
const val AT_API_WALLET_PAYMENT_SUCCESS = "at_API_Wallet_Payment_Success"
const val AT_API_WALLET_PAYMENT_FAIL = "at_API_Wallet_Payment_Fail"

//Payment failure
const val AT_PAYMENT_FAIL_RETRY_CLICKED = "at_PaymentFail_Retry_Clicked"
/**
 * The name spells CLIKCKED, so code must use that exact spelling. The value writes Paylater as one
 * word.
 */
const val AT_PAYMENT_FAIL_PAY_LATER_CLIKCKED = "at_PaymentFail_Paylater_Clicked"
const val AT_PAYMENT_FAIL_HELP_CLICKED = "at_PaymentFail_Help_Clicked"

//Negative wallet screen
const val AT_HOME_WALLET_NEGATIVE_PAY_CLICKED = "at_Home_Wallet_Negative_Pay_Clicked"
const val AT_HOME_WALLET_HOW_IT_WORKS_EXPANDED = "at_Home_Wallet_Howitworks_Expanded"
/**
 * The value runs UnpaidSession together, while the name splits it as UN_PAID_SESSION.
 */
const val AT_HOME_WALLET_UN_PAID_SESSION_EXPANDED = "at_Home_Wallet_UnpaidSession_Expanded"
