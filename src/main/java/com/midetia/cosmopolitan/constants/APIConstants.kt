/*
 * Builds the full endpoint URL for each AtherEventType. Most branches join a versioned base
 * (getBaseV1, V2 or V3) with an APIPath segment. The charging branches splice UUIDs from
 * ChargingParameters into the path, and the directions branch points to an external service. Every
 * base is derived from ServerURL.baseURL each time it is requested.
 */
package com.midetia.cosmopolitan.constants

import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ServerURL
import io.ktor.http.URLBuilder

/**
 * Only the four start/stop charging branches read chargingParameters, so other callers can rely on
 * the default.
 */
fun getAPIURL(
    method: AtherEventType,
    chargingParameters: ChargingParameters = ChargingParameters()
): String {
    // Used as an expression without else, so it must cover every AtherEventType value, and a new
    // value needs a branch here.
    return when (method) {

        // Session details use one path under three version prefixes; only the base differs.
        AtherEventType.GET_SESSION_DETAILS -> {
            getBaseV1() + APIPath.getSessionDetails
        }
        AtherEventType.GET_SESSION_DETAILS_V2 -> {
            getBaseV2() + APIPath.getSessionDetails
        }

        AtherEventType.GET_SESSION_DETAILS_V3 -> {
            getBaseV3() + APIPath.getSessionDetails
        }

        AtherEventType.GET_FARE_ESTIMATION -> {
            getBaseV1() + APIPath.getFareEstimation
        }
        AtherEventType.START_CHARGE_QR -> {
            // With locationUUID L, dbUUID D, podUUID P and additionalID V this yields
            // base/api/v2/grid-app/location/L/db/D/pod/P/vehicle_id/V/start-charging, built from
            // literals rather than APIPath.startChargeQR.
            getBaseV2() + "/grid-app/location/" + chargingParameters.locationUUID + "/db/" + chargingParameters.dbUUID + "/pod/" + chargingParameters.podUUID + "/vehicle_id/" + chargingParameters.additionalID + "/start-charging"
        }
        AtherEventType.STOP_CHARGE_QR -> {
            // Same shape as the start URL but without the vehicle_id segment.
            getBaseV2() + "/grid-app/location/" + chargingParameters.locationUUID + "/db/" + chargingParameters.dbUUID + "/pod/" + chargingParameters.podUUID + "/stop-charging"
        }
        AtherEventType.SUBMIT_FEEDBACK -> {
            getBaseV1() + APIPath.submitFeedback
        }
        // Not built on the server base, and it ends with '?' so query parameters can be appended
        // directly.
        AtherEventType.GET_DISTANCE -> {
            "https://maps.googleapis.com/maps/api/directions/json?"
        }
        AtherEventType.GET_FEEDBACK_TAGS -> {
            getBaseV1() + APIPath.getFeedbackTags
        }

        AtherEventType.ADD_PUBLIC_FAVOURITE -> {
            // The userlocation branches share one prefix and differ only in the trailing action
            // segment.
            getBaseV2() + APIPath.userlocation + "/add/favorite"
        }

        AtherEventType.REMOVE_PUBLIC_FAVOURITE -> {
            getBaseV2() + APIPath.userlocation + "/remove/favorite"
        }

        AtherEventType.REMOVE_COMMUNITY_RECENT -> {
            getBaseV2() + APIPath.userlocation + "/remove/recent"
        }

        AtherEventType.GET_FAVOURITES_RECENTS -> {
            getBaseV2() + APIPath.userlocation + "/list"
        }

        AtherEventType.GET_SEMI_PRIVATE_CITIES -> {
            getBaseV1() + APIPath.getSemiPrivateCitiesList
        }

        AtherEventType.GET_LOCATIONS_LIST_V2 -> {
            getBaseV2() + APIPath.locations
        }

        AtherEventType.GET_LOCATION_DETAILS_V2 -> {
            getBaseV2() + APIPath.locationDetail
        }

        AtherEventType.GET_QR_DETAILS_V2 -> {
            getBaseV2() + APIPath.getQRDetails
        }

        AtherEventType.START_CHARGE_SEMI_PRIVATE -> {
            // APIPath.locationDetail gives "/location", so this becomes
            // base/api/v2/location/L/db/D/pod/P/vehicle_id/V/start-charge-semi-private, with a
            // literal suffix matching APIPath.startChargeSemiPrivate.
            getBaseV2() + APIPath.locationDetail + "/" + chargingParameters.locationUUID + "/db/" + chargingParameters.dbUUID + "/pod/" + chargingParameters.podUUID + "/vehicle_id/" + chargingParameters.additionalID + "/start-charge-semi-private"
        }

        AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
            // The stop URL omits the vehicle segment and appends APIPath.stopChargeSemiPrivate
            // straight after the pod UUID.
            getBaseV2() + APIPath.locationDetail + "/" + chargingParameters.locationUUID + "/db/" + chargingParameters.dbUUID + "/pod/" + chargingParameters.podUUID + APIPath.stopChargeSemiPrivate
        }

        AtherEventType.PAYMENT_DETAILS -> {
            getBaseV1() + APIPath.paymentDetails
        }

        AtherEventType.PAYMENT_TRANSACTION -> {
            getBaseV1() + APIPath.paymentTransaction
        }

        AtherEventType.EMAIL_INVOICE -> {
            getBaseV1() + APIPath.emailInvoice
        }

        // Pending payments use one path under v1, v2 and v3.
        AtherEventType.PENDING_PAYMENT -> {
            getBaseV1() + APIPath.pendingPaymentByUser
        }

        AtherEventType.PENDING_PAYMENT_V2 -> {
            getBaseV2() + APIPath.pendingPaymentByUser
        }

        AtherEventType.PENDING_PAYMENT_V3 -> {
            getBaseV3() + APIPath.pendingPaymentByUser
        }

        AtherEventType.GET_ALL_ISSUES -> {
            getBaseV1() + APIPath.getIssuesList
        }

        AtherEventType.CREATE_ISSUE -> {
            getBaseV1() + APIPath.reportAnIssue
        }

        AtherEventType.GET_WALLET_POINTS -> {
            getBaseV1() + APIPath.getWalletPoints
        }

        AtherEventType.GENERATE_BULK_ORDER -> {
            getBaseV1() + APIPath.generateBulkOrder
        }

        AtherEventType.SESSION_HISTORY -> {
            getBaseV2() + APIPath.sessionHistory
        }

        AtherEventType.GET_CHARGING_WINDOW -> {
            getBaseV1() + APIPath.chargingWindow
        }
    }

}
fun getBaseUrl() = URLBuilder(ServerURL.baseURL).buildString().removeSuffix("/")

fun getBaseV1() = getBaseUrl() + "/api/v1"

fun getBaseV2() = getBaseUrl() + "/api/v2"

fun getBaseV3() = getBaseUrl() + "/api/v3"
