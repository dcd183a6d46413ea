/*
 * Holds relative endpoint path templates and request-field names as compile-time string constants,
 * grouped by service. The private Route segments are joined through string templates into the
 * Ticket, Auth and FirebaseDb paths. SupportService builds its paths from two private prefixes, so
 * changing a segment or prefix changes every path built from it. Text in braces, such as {id} or
 * {issueId}, marks a per-request placeholder, and Fields holds parameter names, some of which
 * match those placeholders.
 */
package com.obbetia.network.constants

object NetworkingConstants {

    object GooglePlaces {
        const val GOOGLE_DIRECTIONS_API = "maps/api/directions/json"
    }

    /**Document*/
    object Document {
        const val UPLOAD_DOCUMENT = "api/v1/documents"
        /**
         * The {id} placeholder has the same text as Fields.ID.
         */
        const val DELETE_DOCUMENT = "api/v1/documents/{id}"
    }

    /** Google's Route V2 */
    object GoogleRoutesV2 {
        const val COMPUTE_ROUTES = "directions/v2:computeRoutes"
        const val COMPUTE_ROUTE_MATRIX = "distanceMatrix/v2:computeRouteMatrix"
    }

    object MMI {
        /**
         * Each of the four braced placeholders has the same text as a Fields constant: REST_KEY,
         * RESOURCES, PROFILE and GEO_POSITIONS.
         */
        const val DIRECTION_MATRIX = "advancedmaps/v1/{rest-key}/{resources}/{profile}/{geopositions}"
    }

    /** Helpcenter service APIs */
    object SupportService {
        private const val SUPPORT_SELF_SERVE = "api/v1/self-serve"
        private const val SUPPORT_CMS_SERVICE = "api/v1/cms/self-serve"
        /**
         * SELF_SERVE is the CMS prefix, so SUB_ISSUES resolves to
         * "api/v1/cms/self-serve/issues/{issueId}". UPDATED_TIME and FEEDBACK resolve under the
         * plain "api/v1/self-serve" prefix instead.
         */
        const val SELF_SERVE = "$SUPPORT_CMS_SERVICE"
        const val UPDATED_TIME = "$SUPPORT_SELF_SERVE/status"
        const val SUB_ISSUES = "$SELF_SERVE/issues/{issueId}"
        const val FEEDBACK = "$SUPPORT_SELF_SERVE/feedback"
    }

    /** Vehicle service APIs */
    object VehicleService {
        const val VEHICLE_SERVICE_STORES = "api/v1/stores"
    }

    /**
     * Route is private, but the const templates that use it are resolved at compile time. Outside
     * code only ever sees the finished strings.
     */
    private object Route {
        const val API = "api"
        const val AUTH = "auth"
        const val ALEXA = "alexa"
        const val ENABLE = "enable"
        const val CODE = "code"
        const val LOGOUT = "logout"
        const val USER = "user"
        const val TICKET = "ticket"
        const val SCOOTERS = "scooters"
        const val DOCUMENTS = "documents"
        const val STORES = "stores"
        const val CMS = "cms"
        const val SELF_SERV = "self-serve"
    }

    /** Ticket APIs */
    object Ticket {
        /**
         * Resolves to "api/v1/user/{userId}/ticket". REPLY_TICKET appends "/{ticketId}" to the
         * same path.
         */
        const val REPORT_ISSUE = "${Route.API}/v1/${Route.USER}/{userId}/${Route.TICKET}"
        const val REPLY_TICKET = "${Route.API}/v1/${Route.USER}/{userId}/${Route.TICKET}/{ticketId}"
    }

    /** Auth APIs */
    object Auth {
        /**
         * The Alexa paths start with "auth/v1" and have no "api" prefix, for example
         * "auth/v1/alexa/enable". LOGOUT, by contrast, resolves to "api/v1/auth/logout".
         */
        const val ALEXA_AUTHORIZATION = "${Route.AUTH}/v1/${Route.ALEXA}/${Route.ENABLE}"
        const val ALEXA_AUTHORIZATION_CODE = "${Route.AUTH}/v1/${Route.ALEXA}/${Route.CODE}"
        const val LOGOUT = "${Route.API}/v1/${Route.AUTH}/${Route.LOGOUT}"
    }

    /** Firebase DB APIs */
    object FirebaseDb {
        /**
         * Resolves to "api/v1/auth/user/scooters/firebase-dbs".
         */
        const val GET_SCOOTER_DB_URLS = "${Route.API}/v1/${Route.AUTH}/${Route.USER}/${Route.SCOOTERS}/firebase-dbs"
    }

    private object Endpoints {
        const val FIREBASE_DB = "firebase-dbs"
        const val FEEDBACK = "feedback"
        const val ISSUES = "issues/{issueId}"
        const val STATUS = "status"
    }

    object Fields {
        const val DEVICE = "device"
        const val FCM_TOKEN = "fcm_token"
        /**
         * USER_ID ("userId") and USER__ID ("user_id") are distinct camelCase and snake_case names,
         * so they are not interchangeable.
         */
        const val USER_ID = "userId"
        const val CLIENT_ID = "client_id"
        const val USER__ID = "user_id"
        const val CLIENT_SECRET = "client_secret"
        const val DOC_TYPE = "doc_type"
        const val ID = "id"
        const val CITY = "city"
        const val REGION = "region"
        const val TICKET_ID = "ticketId"
        const val LAT = "lat"
        const val LONG = "long"
        const val PAGING = "paging"
        const val PAGE_SIZE = "pageSize"
        const val PAGE_NO = "pageNo"
        const val STORE_TYPE = "storeType"
        const val CITY_LAT = "cityLat"
        const val CITY_LONG = "cityLong"
        const val ONLY_CITY = "onlyCity"
        const val REST_KEY = "rest-key"
        const val RESOURCES = "resources"
        const val PROFILE = "profile"
        const val GEO_POSITIONS = "geopositions"
        const val DESTINATION = "destination"

    }
}
