package com.obbetia.designsystem.components.bottomsheets

/**
 * Enum class representing the identifiers for different types of bottom sheets.
 * Each identifier corresponds to a specific set of content and configuration for a bottom sheet.
 */
enum class SheetIdentifier {
    // General bottom sheet IDs
    OUT_OF_SYNC,
    /**
     * The config lookup in BottomSheetViewModel uses the enum constant's name as its key, so
     * renaming a constant changes which content is fetched.
     */
    OPTIMISED_CHARGING,
    INCOGNITO_MODE,
    LOCKED_RANGE_PREVIEW,
    CHARGING,
    FAST_CHARGING,
    NOT_CHARGING,
    CHARGING_UNIT_CALC,

    // Support feature bottom sheet IDs
    UPLOAD_FROM,
    /**
     * isContactSupportIdentifier and descriptionRequiresSecondaryColor match these constants by
     * identity, so a new support sheet needs adding to those lists to share that behaviour.
     */
    CLOSE_THE_TICKET,
    DAYS_OF_OWNERSHIP,
    FILE_SIZE_TOO_LARGE,
    MAX_NUMBER_OF_LINES,
    UNSUPPORTED_FILE_FORMAT,
    REMOVE_SUGGESTIONS,
    SUPPORT_OPERATIONAL_HOUR,
    SUPPORT_NON_OPERATIONAL_HOUR,
    ROAD_SIDE_ASSISTANCE,

    RIDE_STATS_CUSTOM,
    SAVINGS_CALCULATION,
    GREEN_SCORE,
    EXPECTED_RANGE,

    // Seamless Bluetooth
    SEAMLESS_BLUETOOTH_CONNECTION,
    SEAMLESS_BLUETOOTH_PAIRING,

    // Pms
    PMS_SCOOTER_IS_FAR_AWAY,
    MULTIPLE_TIMES_PMS,
    PMS_ERROR,
    PMS_REQUEST_TIME_EXPIRED;

    /**
     * Checks if the sheet identifier is related to contacting support.
     *
     * @return `true` if the sheet is for contacting support, `false` otherwise.
     */
    val isContactSupportIdentifier: Boolean
        get() = this in listOf(
            SUPPORT_NON_OPERATIONAL_HOUR,
            SUPPORT_OPERATIONAL_HOUR
        )

    /**
     * Checks if the sheet's description requires a secondary color.
     *
     * @return `true` if the description should use a secondary color, `false` otherwise.
     */
    fun descriptionRequiresSecondaryColor(): Boolean =
        this in listOf(
            FILE_SIZE_TOO_LARGE,
            UNSUPPORTED_FILE_FORMAT,
            MAX_NUMBER_OF_LINES
        )

    /**
     * Checks if the sheet identifier is related to Pms functionality.
     *
     * @return `true` if the sheet is for Pms functionality, `false` otherwise.
     */
     val isPmsIdentifier: Boolean
         get() = this in listOf(
             PMS_SCOOTER_IS_FAR_AWAY,
             MULTIPLE_TIMES_PMS,
             PMS_ERROR,
             PMS_REQUEST_TIME_EXPIRED
         )

    /**
     * Returns the sheet type string for Pms sheets.
     *
     * @return The sheet type string, or an empty string for non-Pms sheets.
     */
    fun getSheetType(): String{
        // Only the four Pms identifiers map to a type string; every other identifier falls through
        // to an empty string, so callers should check isPmsIdentifier before relying on the
        // result.
        return when(this){
            // These strings are returned verbatim; changing one changes what every caller receives
            // for that sheet.
            PMS_SCOOTER_IS_FAR_AWAY -> "Scooter_far"
            MULTIPLE_TIMES_PMS -> "Multiple_ping"
            PMS_ERROR -> "Scooter_not_reach"
            PMS_REQUEST_TIME_EXPIRED -> "Pms_request_time_expired"
            else -> ""
        }
    }
}
