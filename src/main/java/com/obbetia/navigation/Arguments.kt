/*
 * Holds the argument key names that DeepLink embeds as {key} placeholders, so the same strings
 * must be used as map keys when filling a template.
 */
package com.obbetia.navigation

/**
 * Values are compile-time constants inlined into each DeepLink template, so changing one alters
 * every link built from it.
 */
object Arguments {
    const val TICKET_ID = "ticketId"
    const val LOCATION_TYPE = "locationType"
    const val FLOW_TYPE = "flowType"
    const val SIGNUP_REQUESTER_VALUE = "signupRequesterValue"
    const val OTP_REQUESTER_VALUE = "otpRequesterValue"
    const val OTP_REQUESTER_TYPE = "otpRequesterType"
    const val KEY_SELFSERV_USER_DATA = "selfServUserData"
    const val TICKET_SUBJECT = "ticketSubject"
    const val DOCUMENT_TITLE = "documentTitle"
    const val DOCUMENT_KEY = "documentKey"
    const val RIDE_ID = "rideId"
    const val SCREEN_TYPE = "screenType"
    const val SHEET_TYPE = "sheetType"
    const val EXPAND_SHEET = "expandSheet"
    const val SAVED_PLACE_KEY = "savedPlaceKey"
    const val SAVED_PLACE_NAVIGATION = "savedPlaceNavigation"
    const val SAVE_PLACE_ACTION = "savePlaceAction"
    const val SAVE_PLACE_TYPE = "savePlaceType"
    const val MULTIPLE_EMAIL_LINKED_NUMBER = "multipleEmailLinkedNumber"
    const val SHOW_EDIT = "showEdit"
    const val PWA_URL = "pwaUrl"
    const val PWA_TYPE = "pwaType"
    const val IS_PREVIOUS_RIDE = "isPreviousRide"
    /**
     * The key text differs from the constant name; templates and callers see isEditEnabled.
     */
    const val IS_SAVED_EDIT_ENABLED = "isEditEnabled"
    const val SOURCE = "source"
    const val PUSH_TIME = "pushTime"
    const val BLUETOOTH_TOKEN = "bt_token"
}
