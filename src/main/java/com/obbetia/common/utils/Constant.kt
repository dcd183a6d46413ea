/*
 * Groups app-wide compile-time constants in one object; because each is const, its value is
 * inlined wherever it is used.
 */
package com.obbetia.common.utils

object Constant {
    /**
     * Matches a whole string made of one plus sign followed by one to three digits, such as "+91";
     * "91" and "+1234" fail.
     */
    const val COUNTY_CODE_REGEX: String = "^(\\+{1}\\d{1,3})$"
    const val DEFAULT_MOBILE_LENGTH: Int = 10
    /**
     * Equals the length of the longest string the regex above accepts: the plus sign and three
     * digits.
     */
    const val COUNTY_CODE_LENGTH: Int = 4
    const val SEND_TO_SCOOTER_KEY: String = "sendToScooter"
    const val SHOW_SEARCH_PLACE: String = "showSearchPlace"
    const val NOT_VALID_NUMBER: String = "Not a valid phone number"
    const val Bengaluru: String = "Bengaluru"
    const val TYPE_AREA: String = "area"
    const val TYPE_CHARGER: String = "charger"
    const val GREEN_SCORE_FORMULA: Double = 0.0012466
    const val DEFAULT_EFFICIENCY_METRIC_ANIMATION_VISIBLE_DAYS: Int = 0
    const val MAX_PREVIOUS_RIDES_LIMIT: Int = 20
    const val PREVIOUS_RIDES_API_DATA_LIMIT: Int = 5
    const val BEST_OF_MONTH_MAX_DATE_TO_SHOW: Int = 5
    const val NO_SUBSCRIBER_UI_MIN_VISIBILITY: Int = 50
    const val CI_PROCESSING: String = "Processing"
    const val CI_RENEWED_MSG: String =
        "Renewal successful! If it is taking longer than ~4min to update, try turning the key on and off."
    const val PLACE_ORDER_ID: String = "order_id"
    const val COMMON_CUSTOMER_SUPPORT: String = "+910000000000"
    const val LOW_BATTERY_MIN_PERCENTAGE = 18
    const val DEFAULT_PAGE_SIZE = 20
    const val MASKING_CHARACTER = "******"
    const val MASKING_START_INDEX = 2
    const val MASKING_END_INDEX = 7
    const val OUT_SYNC_DURATION_IN_HOURS = 4L
    const val DUAL_COLOR_SUFFIX = "-dual"
}
