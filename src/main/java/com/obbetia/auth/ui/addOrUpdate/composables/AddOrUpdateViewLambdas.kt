package com.obbetia.auth.ui.addOrUpdate.composables

import androidx.compose.runtime.Composable
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.common.datastore.models.ScreenType

@Suppress("ktlint")
object AddOrUpdateViewLambdas {
  /**
   * Preview-style content for ADD mode with an empty number and the continue button disabled; the event
   * callback ignores every event, so nothing reacts to clicks.
   */
  internal val emptyAddView: @Composable () -> Unit = {
    AddOrUpdateView(state = AddOrUpdateContract.State(
      screenType = ScreenType.ADD,
      number = "",
      countryCode = "+91",
      enableContinue = false,
      showBottomSheet = false,
      countryCodeList = emptyList(),
      displayCountryName = "Ind"
    ), onEventSent = {})
  }
}
