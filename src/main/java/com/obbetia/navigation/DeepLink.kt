/*
 * Defines URI templates for the app's deep links, with path placeholders named after the Arguments
 * keys, and turns a filled template into a Uri. Most templates extend URI, which is the base plus
 * /app; a few sit directly on BASE_URI. createDeepLink takes a template and a map from placeholder
 * name to value and substitutes each one by plain text replacement. Some screens have both a bare
 * path and a parameterised template that share a prefix.
 */
package com.obbetia.navigation

import android.net.Uri
import com.obbetia.navigation.Arguments.BLUETOOTH_TOKEN
import com.obbetia.navigation.Arguments.DOCUMENT_KEY
import com.obbetia.navigation.Arguments.DOCUMENT_TITLE
import com.obbetia.navigation.Arguments.EXPAND_SHEET
import com.obbetia.navigation.Arguments.FLOW_TYPE
import com.obbetia.navigation.Arguments.IS_PREVIOUS_RIDE
import com.obbetia.navigation.Arguments.IS_SAVED_EDIT_ENABLED
import com.obbetia.navigation.Arguments.SOURCE
import com.obbetia.navigation.Arguments.KEY_SELFSERV_USER_DATA
import com.obbetia.navigation.Arguments.LOCATION_TYPE
import com.obbetia.navigation.Arguments.MULTIPLE_EMAIL_LINKED_NUMBER
import com.obbetia.navigation.Arguments.OTP_REQUESTER_TYPE
import com.obbetia.navigation.Arguments.OTP_REQUESTER_VALUE
import com.obbetia.navigation.Arguments.PUSH_TIME
import com.obbetia.navigation.Arguments.PWA_TYPE
import com.obbetia.navigation.Arguments.PWA_URL
import com.obbetia.navigation.Arguments.RIDE_ID
import com.obbetia.navigation.Arguments.SAVED_PLACE_KEY
import com.obbetia.navigation.Arguments.SAVED_PLACE_NAVIGATION
import com.obbetia.navigation.Arguments.SAVE_PLACE_ACTION
import com.obbetia.navigation.Arguments.SAVE_PLACE_TYPE
import com.obbetia.navigation.Arguments.SCREEN_TYPE
import com.obbetia.navigation.Arguments.SHEET_TYPE
import com.obbetia.navigation.Arguments.SHOW_EDIT
import com.obbetia.navigation.Arguments.SIGNUP_REQUESTER_VALUE
import com.obbetia.navigation.Arguments.TICKET_ID
import com.obbetia.navigation.Arguments.TICKET_SUBJECT

object DeepLink {

    const val BASE_URI = "https://app.scooter-maker.example"

    /**
     * Repeats the host inside BASE_URI as a separate constant, so the two must be kept in
     * agreement.
     */
    const val HOST = "app.scooter-maker.example"

    /**
     * Base path shared by the in-app deep links.
     * */
    const val URI = "$BASE_URI/app"
    /**
     * Four placeholders in a fixed order: action, type, key, navigation. The ${} around the last
     * two is only expression syntax and yields the same {name} text as the others.
     */
    const val ADD_EDIT_SAVED_PLACE =
        "$URI/add-edit-saved-place/{$SAVE_PLACE_ACTION}/{$SAVE_PLACE_TYPE}/{${SAVED_PLACE_KEY}}/{${SAVED_PLACE_NAVIGATION}}"

    const val MULTIPLE_EMAIL_FOUND_SCREEN = "$URI/multiple-email-found/{$MULTIPLE_EMAIL_LINKED_NUMBER}"

    const val HALO_SCAN = "$URI/bluetooth/halo_scan"

    const val HALO_CONNECTED = "$URI/bluetooth/halo_connected"

    const val ADD_UPDATE_SCREEN = "$URI/add-update/{$SCREEN_TYPE}"

    /**
     * Bare search path; SEARCH below adds four segments under the same prefix.
     */
    const val SEARCH_DEEPLINK = "$URI/home/search"

    const val SEARCH = "$URI/home/search/{$EXPAND_SHEET}/{$SHEET_TYPE}/{$LOCATION_TYPE}/{$FLOW_TYPE}"


    const val LIVE_LOCATION_TRACK = "$URI/home/live-location-track"

    const val SAVED_PLACE_DEEPLINK = "$URI/saved-place"

    const val SAVED_PLACE = "$URI/saved-place/{$IS_SAVED_EDIT_ENABLED}/{$SOURCE}"

    const val ALL_ABOUT_SCOOTER_SCREEN = "$URI/all-about-scooter-screen"

    const val RIDE_INSIGHTS = "$URI/ride-insights/{$IS_PREVIOUS_RIDE}/{$RIDE_ID}"

    /**
     * Same prefix as RIDE_INSIGHTS but without the ride id segment.
     */
    const val RIDE_INSIGHTS_SCREEN = "$URI/ride-insights/{$IS_PREVIOUS_RIDE}"

    const val MANAGE_DOCUMENT = "$URI/home/manage-document"

    const val DETAIL_DOCUMENT = "$URI/home/detail-document/{$DOCUMENT_TITLE}/{$DOCUMENT_KEY}"

    const val RIDE_STORIES = "$URI/home/ride-details/{$RIDE_ID}"

    const val HOME = "$URI/home"

    const val VEHICLE_SCREEN = "$URI/vehicle-screen"

    const val WARRANTY = "$URI/warranty"

    const val SPLASH_SCREEN = "$URI/splash"

    const val ONBOARDING_SCREEN = "$URI/onboarding"

    const val NUMBER_LOGIN = "$URI/number-login"

    const val EMAIL_LOGIN = "$URI/email-login"

    const val ACCOUNT = "$URI/account"

    const val EDIT_PROFILE = "$URI/edit-profile"

    const val BLUETOOTH = "$URI/bluetooth"

    const val BLUETOOTH_REDIRECT_PERMISSION = "$URI/bluetooth/redirect-permission"

    const val BLUETOOTH_PERMISSION = "$URI/bluetooth/permission"

    const val BLUETOOTH_CONNECTIVITY = "$URI/bluetooth/connectivity"

    const val BLUETOOTH_PAIR = "$URI/bluetooth/pair"

    const val BLUETOOTH_CALL_REJECT = "$URI/bluetooth/call-reject"

    const val BLUETOOTH_GET_STARTED = "$URI/bluetooth/get-started"

    const val CI = "$URI/ci"

    const val CI_PAYMENT = "$URI/ci/payment"

    const val CI_KNOW_MORE = "$URI/ci/knowmore"

    const val SAFETY_GUIDELINES = "$URI/ci/safety-guidelines"

    const val FAQ = "$URI/faq"

    const val SUBSCRIPTION = "$URI/subscription"

    const val TICKET = "$URI/support/ticket"

    const val TICKET_CONVERSATION =
        "$URI/support/ticket/conversation/{$TICKET_ID}/{$TICKET_SUBJECT}"

    const val PWA = "$URI/pwa/{$PWA_URL}/{$PWA_TYPE}"

    const val TICKET_REPLY = "$URI/support/ticket/reply/{$TICKET_ID}"

    /**
     * Shares the reply prefix with TICKET_REPLY and differs by a second segment for the user data
     * key.
     */
    const val TICKET_REPORT_ISSUE =
        "$URI/support/ticket/reply/{$TICKET_ID}/{$KEY_SELFSERV_USER_DATA}"

    const val SUPPORT = "$URI/support"

    const val SCOOTER_LINK_SCREEN = "$URI/scooter-link-screen"

    /**
     * Built on BASE_URI, not URI, so it has no /app segment; VOICE_ASSISTANCE below does the same.
     */
    const val BLUETOOTH_SCAN = "$BASE_URI/bluetooth/scan/{$BLUETOOTH_TOKEN}"

    /**
     * Its placeholders are the literal names state and code, not Arguments constants, so callers
     * must use those exact map keys.
     */
    const val VOICE_ASSISTANCE = "$BASE_URI/alexa/{state}/{code}"

    const val TRIP_PLANNER =
        "$URI/home/trip-planner/{$SHOW_EDIT}/{$LOCATION_TYPE}/{$PUSH_TIME}/{$FLOW_TYPE}"

    const val SIGNUP_SCREEN = "$URI/signup/{$SIGNUP_REQUESTER_VALUE}"

    /**
     * Two placeholders: the requester value, then its type.
     */
    const val OTP_SCREEN = "$URI/otp/{$OTP_REQUESTER_VALUE}/{$OTP_REQUESTER_TYPE}"

    const val CHARGING = "$URI/charging"
    /**
     * Replaces every occurrence of {key} with value.toString(), processing keys in map iteration
     * order. Placeholders without a map entry stay as literal braces, and keys absent from the
     * template have no effect. Values are inserted without encoding, so a value containing a slash
     * adds path segments. Example: TICKET_REPLY with mapOf(TICKET_ID to 42) becomes
     * "$URI/support/ticket/reply/42".
     */
    fun createDeepLink(deepLinkTemplate: String, arguments: Map<String, Any>): Uri {
        // Replace placeholders in the deeplink template with actual values
        var deepLink = deepLinkTemplate
        arguments.forEach { (key, value) ->
            deepLink = deepLink.replace("{$key}", value.toString())
        }
        return Uri.parse(deepLink)
    }
}
