package com.obbetia.auth.utils

object CountryCode {

    /**
     * Layout weight of the country code selection field.
     */
    const val COUNTRY_CODE_FIELD_WEIGHT = 1f

    /**
     * Layout weight of the mobile number input field next to the country code field.
     */
    const val COUNTRY_CODE_MOBILE_NUMBER_FIELD_WEIGHT = 1.4f

    /**
     * The default country code for India, set to "+91".
     */
    const val DEFAULT_COUNTRY_CODE = "+91"

    /**
     * The default alpha-2 country code for India, set to "IN".
     */
    const val DEFAULT_ISO_CODE = "IN"

    /**
     * The default alpha-3 country code for India, set to "IND".
     */
    const val DEFAULT_ISO_CODE_3 = "IND"

    /**
     * The default full country name of India, set to "India".
     */
    const val DEFAULT_COUNTRY_NAME = "India"

    /**
     * Empty by default, so a fresh selection shows no flag until a transform supplies one.
     */
    const val DEFAULT_FLAG_ICON = ""

    /**
     * Shorter than DEFAULT_COUNTRY_NAME; the display name and full name are kept as separate
     * fields.
     */
    const val DEFAULT_DISPLAY_COUNTRY_NAME = "Ind"

}
