package com.obbetia.auth.ui.addOrUpdate.composables

import androidx.compose.runtime.Composable
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.common.datastore.models.ScreenType

@Suppress("ktlint")
object ComposableSingletonsAddOrUpdateViewKt {
  /**
   * Preview-style content for ADD mode with an empty name and both buttons disabled; the event
   * callback ignores every event, so nothing reacts to clicks.
   */
  internal val lambda1: @Composable () -> Unit = {
    AddOrUpdateView(state = AddOrUpdateContract.State(
      screenType = ScreenType.ADD,
      name = "",
      countryCode = "+91",
      isAddOrUpdateButtonEnable = false,
      isDeleteButtonEnable = false,
      isNameError = false,
      showBottomSheet = false,
      countryCodePlaceholder = "",
      countryCodeList = emptyList(),
      selectedCountryCode = "Ind"
    ), onEventSent = {})
  }
}
