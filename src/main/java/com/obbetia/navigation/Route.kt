/*
 * Lists the route strings that name navigation destinations and graphs, visible only inside this
 * module. These are plain identifiers, separate from the URI templates in DeepLink;
 * NavGraph.ScooterNavigation uses SCOOTER_NAV_GRAPH_ROUTE as its route. The string values do not
 * follow one naming pattern, so callers must use the constants rather than names derived from
 * them.
 */
package com.obbetia.navigation

internal object Route {

    const val NOTIFICATION = "notification"

    const val SPLASH_SCREEN = "splash_screen_route"

    const val DETAIL_DOCUMENT = "detail_document_route"

    const val RIDE_STORIES = "ride_stories"

    const val SCOOTER_NAV_GRAPH_ROUTE = "scooter_nav_graph_route"

    const val HOME = "home_route"

    const val MONTHLY_HIGHLIGHTS = "monthly_highlight_route"

    /**
     * The value does not match the constant name; anything matching on the literal must use
     * profile.
     */
    const val ACCOUNT = "profile"

    const val EDIT_PROFILE = "edit_profile"

    /**
     * BLUETOOTH_PAIR maps to the bare bluetooth string, while the other Bluetooth destinations
     * carry a suffix.
     */
    const val BLUETOOTH_PAIR = "bluetooth"

    const val BLUETOOTH_GET_STARTED = "bluetooth_get_started"

    const val BLUETOOTH_REDIRECT_PERMISSION = "bluetooth_redirect_permission"

    const val BLUETOOTH_PERMISSION = "bluetooth_permission"

    const val BLUETOOTH_CONNECTIVITY = "bluetooth_connectivity"

    const val BLUETOOTH_CALL_REJECT = "bluetooth_call_reject"

    /**
     * CI uses the string charging, which is also the last path segment of DeepLink.CHARGING but is
     * a separate constant.
     */
    const val CI = "charging"

    const val CI_KNOW_MORE = "ci_know_more_route"

    const val SAFETY_GUIDELINES = "ci_safety_guidelines"

    const val CI_PAYMENT = "atherwallet"

    const val FAQ = "faq_screen_route"

    const val SUBSCRIPTION = "subscription"

    const val LIVE_LOCATION_TRACK_ROUTE = "live_location_track_route"

    const val SCOOTER_OTA = "scooter_ota"

    /**
     * Like THEFT_AND_TOW, this value starts with an uppercase letter; string comparison is
     * case-sensitive, so the exact casing must be kept.
     */
    const val TICKET = "Tickets"

    const val WARRANTY = "warranty_screen_route"

    const val TICKET_CONVERSATION = "ticket_conversation_route"

    const val TICKET_REPLY = "ticket_reply_route"

    const val SUPPORT = "support_route"

    const val SAVED_PLACE_SCREEN = "saved_place_screen_route"

    const val ALL_ABOUT_SCOOTER_SCREEN = "all_about_scooter_screen_route"

    const val RIDE_INSIGHTS = "ride_insights_route"

    const val MANAGE_ACCOUNT = "manage_account_route"

    const val MANAGE_DOCUMENT = "manage_document_route"

    const val ADD_PLACE_SCREEN = "add_edit_saved_place_screen_route"

    const val SEARCH = "search_route"

    const val LOCATE_MY_SCOOTER = "locate_my_scooter"

    const val TRIP_PLANNER = "trip_planner_route"

    const val ADD_UPDATE_SCREEN = "add_update_screen_route"

    const val NUMBER_LOGIN = "number_login_route"

    const val EMAIL_LOGIN = "email_login_route"

    const val SCOOTER_LINK_SCREEN = "scooter_link_screen_route"

    const val SIGNUP_SCREEN = "signup_screen_route"

    const val OTP_SCREEN = "otp_screen_route"

    const val ONBOARDING_SCREEN = "onboarding_screen_route"

    const val VEHICLE_SCREEN = "vehicle_screen_route"

    const val MULTIPLE_EMAIL_FOUND_SCREEN = "multiple_email_found_screen_route"

    const val HALO_SCAN = "halo_scan"

    const val HALO_CONNECTED = "halo_connected"

    const val BLUETOOTH_SCAN = "bluetooth_scan"

    const val VEHICLE_SERVICE = "serviceHome"

    const val THEFT_AND_TOW = "TheftTow"

    const val VOICE_ASSISTANCE = "alexa"

    const val PWA = "pwa_route"


}
