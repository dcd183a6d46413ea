/*
 * Holds one reusable composable lambda that calls CountryCodeSheetView with an empty list and
 * ignores item clicks.
 */
package com.obbetia.auth.ui.composables.countryCode

import androidx.compose.runtime.Composable

internal object CountryCodeSheetViewLambdas {
  val emptySheet: @Composable () -> Unit = {
        CountryCodeSheetView(countryCodeList = emptyList(), onCountryCodeItemClick = { })
    }

}
