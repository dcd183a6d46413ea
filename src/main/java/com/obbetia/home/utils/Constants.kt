/*
 * Gathers shared literals for the home module: document upload limits, app-open thresholds,
 * vehicle and charging state strings, charger types, state-of-charge bands used by ChargingUtils,
 * fixed UI texts and document URLs. Entries marked const are inlined into callers at compile time,
 * while the plain vals are built once when the object is first loaded.
 */
package com.obbetia.home.utils

object Constants {
    /**
     * Plain val because an array cannot be const.
     */
    val MIME_TYPES_DOCS = arrayOf("image/*")
    const val MEDIA_TYPE = "image/*"
    const val REGISTRATION_CERTIFICATE_LIMIT = 2
    const val INSURANCE_LIMIT = 4
    const val DRIVING_LICENCE_LIMIT = 4
    const val OTHER = "other"
    const val VEHICLE_MANUAL_URL = "https://linktr.ee/ExampleScooters"
    const val APP_OPEN_RESET_THRESHOLD = 10
    const val SHEET_TRIGGER_ON_APP_OPEN_THRESHOLD = 5
    const val SHEET_SHOWN_RESET_THRESHOLD = 15
    const val SOURCE_FIREBASE = "firebase"
    const val SOURCE_VEHICLE_SERVICE = "vehicle_service"
    const val VEHICLE_STATE_RIDING = "riding"
    /**
     * Same string as CHARGING_STATE_CHARGING, so a value comparison alone cannot tell the two
     * apart.
     */
    const val VEHICLE_STATE_CHARGING = "charging"
    const val VEHICLE_STATE_PARKED = "parked"
    const val VEHICLE_STATE_CHARGED = "charged"
    const val VEHICLE_STATE_STANDBY = "standby"
    const val VEHICLE_STATE_SLEEP = "sleep"
    /**
     * These waits are in seconds, unlike PMS_PING_WARNING_MINUTE.
     */
    const val PMS_RESPONSE_WAIT_TIME_IN_SECONDS = 7
    const val PMS_RINGING_RESPONSE_WAIT_TIME_IN_SECONDS = 30
    const val PMS_PING_MAX_COUNT = 5
    const val PMS_PING_WARNING_MINUTE = 5
    const val PMS_PHONE_AND_SCOOTER_MAX_DISTANCE_IN_METER = 500
    const val ACTIVE = "active"
    const val NEW_TAG_DEFAULT_PERIOD = 30
    const val CHARGING_STATE_CHARGING = "charging"
    const val CHARGING_STATE_COMPLETED = "completed"
    const val CHARGING_STATE_NOT_CHARGING = "not charging"
    const val CHARGING_STATE_EXITING = "exiting"
    const val CHARGING_STATE_INITIALIZING = "initializing"
    const val CHARGING_STATE_PAUSED = "charging paused"
    const val CHARGING_STATE_GRID_CHARGING_DISABLE = "grid charging disabled"
    /**
     * Compared case-sensitively in getScooterChargeSocAndTime.
     */
    const val CHARGER_TYPE_FAST = "fast"
    const val CHARGER_TYPE_SLOW = "slow"
    /**
     * Band edges for getScooterChargeSocAndTime: 0 to 50 inclusive aims at the short target, 51 to
     * 80 at eighty, anything else at full.
     */
    const val CHARGE_SOC_ZERO = 0
    const val CHARGE_SOC_FIFTY = 50
    const val CHARGE_SOC_EIGHTY = 80
    const val CHARGE_SOC_FULL = 100

    const val TAP_TO_CONNECT = "Tap to connect"
    const val DEFAULT_DELETE_MESSAGE = "Are you sure you want to delete?"
    const val DEFAULT_USER_NAME = "user"
    const val TPV4_GRID = "Grid"
    const val DEFAULT_COUNTRY_CODE = "+91"

    const val DEFAULT_DISPLAY_COUNTRY_NAME = "Ind"
    const val UNABLE_TO_DELETE_ERROR_MESSAGE = "Unable to delete try again"
    const val DOCUMENT_FAILED_MESSAGE = "Failed to upload the document, please try again!"
    const val GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos"
    //URLs
    // The backend that serves the documents: the app's base URL setting
    val DOCUMENTS_URL = com.peldedex.di.BaseUrlModule.provideAtherBaseUrl() + "api/v1/documents/"
    const val HALO_MANUAL = "https://docs.example/Halo_DigUserManual.pdf"
    const val HALO_BIT_MANUAL = "https://docs.example/HaloBit_DigUserManual.pdf"
    const val HALO_URL =  "https://shop.example/products/smart-helmets-products-halo"

    const val LOCATE_MY_N_SCOOTER = "Find your Voltra"
    const val TYRE_PRESSURE = "Tyre pressure"
    const val HOME = "Home"
    const val WORK = "Work"
    const val NOT_APPLICABLE = "NA"

    /**
     * Nested keys, referenced as Constants.CustomParam.MAP_ID.
     */
    object CustomParam {
        const val MAP_ID = "map_id"
    }
}
