package com.obbetia.auth.ui.composables.countryCode

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCountryCodeSheetViewKt {
  /**
   * Renders the sheet with an empty country list and a no-op click handler.
   */
  val `lambda-1`: @Composable () -> Unit = {
        CountryCodeSheetView(countryCodeList = emptyList(), onCountryCodeItemClick = { })
    }

}
