/*
 * Defines the app's navigation destinations as a closed set of singleton objects, each holding a
 * route pattern and an optional web deep-link URL. Patterns with {name} placeholders are filled in
 * by that object's createRoute, which either interpolates values into the string directly or
 * appends them through withArgs after a fixed prefix. Segments are positional, so the values must
 * be passed in the same order as the placeholders appear in the pattern. Auth only groups the
 * login and signup destinations, and its members are still Screen subtypes.
 */
package com.obbetia.navigation

import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.utils.encode
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType

/**
 * route is the pattern a destination is registered under, with placeholders in braces. deepLink is
 * null for destinations that have no web URL, such as MonthlyHighlights and VehicleService.
 */
sealed class Screen(open val route: String, val deepLink: String? = null) {

    // Builds the "/arg1/arg2/..." route suffix with every argument encoded
    fun withArgs(vararg args: Any): String {
        // With no arguments this returns an empty string, so the caller's prefix is used
        // unchanged. Each argument otherwise becomes one segment built from its toString(); for
        // example, withArgs(true, 0L) yields one segment from "true" and one from "0", each passed
        // through encode().
        return buildString {
            args.forEach { arg ->
                append("/${arg.toString().encode()}")
            }
        }
    }

    data object Home : Screen("home_route", "https://app.scooter-maker.example/app/home")
    data object VehicleScreen : Screen("vehicle_screen_route", "https://app.scooter-maker.example/app/vehicle-screen")
    data object SplashScreen : Screen("splash_screen_route", "https://app.scooter-maker.example/app/splash")
    data object OnboardingScreen : Screen("onboarding_screen_route", "https://app.scooter-maker.example/app/onboarding")
    /**
     * The placeholder appears in the deep-link path as well, so both forms carry the same rideId.
     */
    data object RideStories : Screen("ride_stories/{rideId}", "https://app.scooter-maker.example/app/home/ride-details/{rideId}") {
        /**
         * The value is interpolated without encode(). A null rideId is written as the literal text
         * "null", giving "ride_stories/null".
         */
        fun createRoute(rideId: String?) = "ride_stories/$rideId"
    }
    data object RideInsights : Screen("ride_insights_route/{isPreviousRide}/{rideId}", "https://app.scooter-maker.example/app/ride-insights/{isPreviousRide}/{rideId}") {
        /**
         * With the default recentRideId, createRoute(true) returns
         * "ride_insights_route/true/null". The boolean comes first to match {isPreviousRide}.
         */
        fun createRoute(isPreviousRide: Boolean, recentRideId: Long? = null) = "ride_insights_route/$isPreviousRide/$recentRideId"
    }
    data object MonthlyHighlights : Screen(route = "monthly_highlight_route", deepLink = null)
    data object Notification : Screen("notification", "https://app.scooter-maker.example/app/account")
    data object Subscription : Screen("subscription", "https://app.scooter-maker.example/app/subscription")
    data object EditProfile : Screen("edit_profile", "https://app.scooter-maker.example/app/edit-profile")
    data object LiveLocationTrack : Screen("live_location_track_route", "https://app.scooter-maker.example/app/home/live-location-track")
    data object Account : Screen("profile", "https://app.scooter-maker.example/app/account")
    /**
     * Both path values are required by the pattern, so createRoute always fills both, with
     * isEditEnabled defaulting to false.
     */
    data object SavedScreen : Screen("saved_place_screen_route/{isEditEnabled}/{source}", "https://app.scooter-maker.example/app/saved-place/{isEditEnabled}/{source}") {
        fun createRoute(isEditEnabled: Boolean = false, source: SavedPlaceNavigation): String {
            // source becomes a segment through its toString(), so the receiving side gets that
            // text rather than the object.
            return "saved_place_screen_route" + withArgs(isEditEnabled, source)
        }
    }
    data object Search : Screen("search_route/{expandSheet}/{sheetType}/{locationType}/{flowType}", "https://app.scooter-maker.example/app/home/search/{expandSheet}/{sheetType}/{locationType}/{flowType}") {
        /**
         * The parameter names differ from the placeholder names, but the order maps them
         * one-to-one: expandBottomSheet to {expandSheet}, bottomSheetType to {sheetType}, then
         * locationType and flowType.
         */
        fun createRoute(expandBottomSheet: Boolean, bottomSheetType : String,  locationType : LocationType, flowType: FlowType = FlowType.DEFAULT): String {
            return "search_route" + withArgs(expandBottomSheet, bottomSheetType,locationType, flowType)
        }
    }

    data object AddPlaceScreen : Screen("add_edit_saved_place_screen_route/{savePlaceAction}/{savePlaceType}/{savedPlaceKey}/{savedPlaceNavigation}", "https://app.scooter-maker.example/app/add-edit-saved-place/{savePlaceAction}/{savePlaceType}/{savedPlaceKey}/{savedPlaceNavigation}") {
        fun createRoute(
            savedPlaceType: SavedPlaceType,
            savedPlaceAction: SavedPlaceActionType,
            key: String,
            navigationFrom: AddPlaceNavigation,
        ): String {
            // The arguments are reordered from the parameter list so that the action comes before
            // the type, matching {savePlaceAction}/{savePlaceType} in the pattern.
            return "add_edit_saved_place_screen_route" + withArgs(
                savedPlaceAction,
                savedPlaceType,
                key,
                navigationFrom
            )
        }
    }
    data object TripPlanner : Screen("trip_planner_route/{showEdit}/{locationType}/{pushTime}/{flowType}", "https://app.scooter-maker.example/app/home/trip-planner/{showEdit}/{locationType}/{pushTime}/{flowType}") {
        /**
         * pushTime defaults to 0L, so callers that omit it still fill {pushTime} with a numeric
         * segment.
         */
        fun createRoute(isEdit : Boolean, locationType : LocationType, pushTime : Long = 0L, flowType: FlowType): String {
            return "trip_planner_route" + withArgs(isEdit, locationType, pushTime, flowType)
        }
    }
    data object ManageAccount : Screen("manage_account_route", "https://app.scooter-maker.example/app/account")
    data object DetailDocument : Screen("detail_document_route/{documentTitle}/{documentKey}", "https://app.scooter-maker.example/app/home/detail-document/{documentTitle}/{documentKey}") {
        fun createRoute(title: String, imageKey: String): String {
            // title and imageKey are inserted as-is, unlike the withArgs-based routes. imageKey
            // fills the {documentKey} slot.
            return "detail_document_route/$title/$imageKey"
        }
    }
    data object ManageDocument : Screen("manage_document_route", "https://app.scooter-maker.example/app/home/manage-document")
    /**
     * The route has no placeholders, while the deep link declares {state} and {code} path
     * segments.
     */
    data object VoiceAssistance : Screen("alexa", "https://app.scooter-maker.example/alexa/{state}/{code}")
    data object CI : Screen("charging", "https://app.scooter-maker.example/app/ci")
    data object Support : Screen("support_route", "https://app.scooter-maker.example/app/support")
    data object FAQ : Screen("faq_screen_route", "https://app.scooter-maker.example/app/faq")
    data object Ticket : Screen("Tickets", "https://app.scooter-maker.example/app/support/ticket")
    /**
     * TicketReply and TicketReportIssue share the "ticket_reply_route" prefix. They differ only in
     * having one or two following segments.
     */
    data object TicketReply : Screen("ticket_reply_route/{ticketId}", "https://app.scooter-maker.example/app/support/ticket/reply/{ticketId}") {
        fun createRoute(ticketId: String): String {
            return "ticket_reply_route" + withArgs(ticketId)
        }
    }
    data object TicketReportIssue : Screen("ticket_reply_route/{ticketId}/{selfServUserData}", "https://app.scooter-maker.example/app/support/ticket/reply/{ticketId}/{selfServUserData}") {
        fun createRoute(ticketId: String, selfServData: String): String {
            // ticketId fills the first segment and selfServData fills {selfServUserData}, so
            // swapping the two arguments would swap their meaning.
            return "ticket_reply_route" + withArgs(ticketId, selfServData)
        }
    }
    data object VehicleService: Screen("serviceHome", null)
    data object TicketConversation: Screen("ticket_conversation_route/{ticketId}/{ticketSubject}", "https://app.scooter-maker.example/app/support/ticket/conversation/{ticketId}/{ticketSubject}"){
        fun createRoute(ticketId: String, subject: String): String {
            return "ticket_conversation_route" + withArgs(ticketId, subject)
        }
    }
    data object PWA: Screen("pwa_route/{pwaUrl}/{pwaType}", "https://app.scooter-maker.example/app/pwa/{pwaUrl}/{pwaType}") {
        fun createRoute(url: String, pwaType: Int): String {
            // Only the URL goes through encode(), because it is free text. pwaType is written as
            // its plain Int digits, for example 2 becomes "/2".
            return "pwa_route/${url.encode()}/$pwaType"
        }
    }

    //Authentication
    sealed class Auth {
        /**
         * These objects extend Screen, not Auth. They are used wherever a Screen is expected and
         * referenced as Screen.Auth.EmailLogin and so on.
         */
        data object EmailLogin: Screen("email_login_route", "https://app.scooter-maker.example/app/email-login")
        data object NumberLogin: Screen("number_login_route", "https://app.scooter-maker.example/app/number-login")
        data object OTPScreen: Screen("otp_screen_route/{otpRequesterValue}/{otpRequesterType}", "https://app.scooter-maker.example/app/otp/{otpRequesterValue}/{otpRequesterType}") {
            fun createRoute(otpRequesterValue: String, otpRequesterType: Int): String {
                // Both values are interpolated unencoded. otpRequesterType is written as its Int
                // digits.
                return "otp_screen_route/$otpRequesterValue/$otpRequesterType"
            }
        }

        data object SignupScreen: Screen("signup_screen_route/{signupRequesterValue}", "https://app.scooter-maker.example/app/signup/{signupRequesterValue}") {
            fun createRoute(signupRequesterValue: String): String {
                return "signup_screen_route/$signupRequesterValue"
            }
        }

        data object AddOrUpdate: Screen("add_update_screen_route/{screenType}", "https://app.scooter-maker.example/app/add-update/{screenType}") {
            fun createRoute(screenTypeValue: Int): String {
                // screenTypeValue fills {screenType} as plain digits, for example 1 gives
                // "add_update_screen_route/1".
                return "add_update_screen_route/$screenTypeValue"
            }
        }

        data object MultipleEmailFoundScreen: Screen("multiple_email_found_screen_route/{multipleEmailLinkedNumber}", "https://app.scooter-maker.example/app/multiple-email-found/{multipleEmailLinkedNumber}") {
            /**
             * The value becomes the single segment after the prefix without passing through
             * encode().
             */
            fun createRoute(multipleEmailLinkedNumber: String): String {
                return "multiple_email_found_screen_route/$multipleEmailLinkedNumber"
            }
        }


    }

    data object CIPayment : Screen("atherwallet", "https://app.scooter-maker.example/app/ci/payment")
    data object AllAboutScooterScreen : Screen("all_about_scooter_screen_route", "https://app.scooter-maker.example/app/all-about-scooter-screen")
    data object ScooterOTA : Screen("scooter_ota", "https://app.scooter-maker.example/app/account")
    data object Warranty : Screen("warranty_screen_route", "https://app.scooter-maker.example/app/warranty")
    data object BluetoothGetStarted : Screen("bluetooth_get_started", "https://app.scooter-maker.example/app/bluetooth/get-started")
    data object BluetoothPair : Screen("bluetooth", "https://app.scooter-maker.example/app/bluetooth/pair")
    data object BluetoothCallReject : Screen("bluetooth_call_reject", "https://app.scooter-maker.example/app/bluetooth/call-reject")
    data object BluetoothPermission : Screen("bluetooth_permission", "https://app.scooter-maker.example/app/bluetooth/permission")
    data object BluetoothRedirectPermission : Screen("bluetooth_redirect_permission", "https://app.scooter-maker.example/app/bluetooth/redirect-permission")
    data object BluetoothConnectivity : Screen("bluetooth_connectivity", "https://app.scooter-maker.example/app/bluetooth/connectivity")

    data object HaloScan : Screen("halo_scan", "https://app.scooter-maker.example/app/bluetooth/halo_scan")
    data object HaloConnected : Screen("halo_connected", "https://app.scooter-maker.example/app/bluetooth/halo_connected")

    data object SafetyGuidelines : Screen("ci_safety_guidelines", "https://app.scooter-maker.example/app/ci/safety-guidelines")

    data object CIKnowMore : Screen("ci_know_more_route", "https://app.scooter-maker.example/app/ci/knowmore")

    data object ScooterLinkScreen : Screen("scooter_link_screen_route", "https://app.scooter-maker.example/app/scooter-link-screen")

    data object BluetoothScan : Screen("bluetooth_scan/{bt_token}", "https://app.scooter-maker.example/bluetooth/scan/{bt_token}") {
        // Takes no token and always fills {bt_token} with the literal text "null", so the path
        // shape matches the pattern.
        fun createRoute() = "bluetooth_scan/null"
    }
}
