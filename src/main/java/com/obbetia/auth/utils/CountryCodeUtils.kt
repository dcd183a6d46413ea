/*
 * Holds one selected country code item for the whole process, starting from the CountryCode
 * defaults and changed only through a transform.
 */
package com.obbetia.auth.utils

import com.obbetia.auth.utils.CountryCode.DEFAULT_COUNTRY_CODE
import com.obbetia.auth.utils.CountryCode.DEFAULT_COUNTRY_NAME
import com.obbetia.auth.utils.CountryCode.DEFAULT_DISPLAY_COUNTRY_NAME
import com.obbetia.auth.utils.CountryCode.DEFAULT_FLAG_ICON
import com.obbetia.auth.utils.CountryCode.DEFAULT_ISO_CODE
import com.obbetia.auth.utils.CountryCode.DEFAULT_ISO_CODE_3
import com.obbetia.common.datastore.models.CountryCodeItem

object CountryCodeUtils {

    var selectedCountryCode = CountryCodeItem(
        isoCode =  DEFAULT_ISO_CODE,
        isoCode3 = DEFAULT_ISO_CODE_3,
        countryCode = DEFAULT_COUNTRY_CODE,
        displayName = DEFAULT_DISPLAY_COUNTRY_NAME,
        countryName = DEFAULT_COUNTRY_NAME,
        flagIcon = DEFAULT_FLAG_ICON
    )
        /**
         * The setter is private, so updateCountryCodeItems is the only way to replace the value.
         */
        private set

    // Replaces the selected country code with the result of transform
    fun updateCountryCodeItems(transform: (CountryCodeItem) -> CountryCodeItem) {
        // The transform gets the current item, and its result becomes the new selection.
        selectedCountryCode = transform(selectedCountryCode)
    }

}
