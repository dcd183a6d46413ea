/*
 * Connects the add-or-update screen to its Hilt view model. The screen draws the model's current
 * viewState and sends user events to setEvent. It reports navigation effects back here, where they
 * become the caller's onOTPScreen or onBackClick. screenType reaches the view model only through
 * populateSharedValues.
 */
package com.obbetia.auth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateViewModel
import com.obbetia.auth.ui.addOrUpdate.composables.AddOrUpdateScreen
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType

@Composable
fun AddOrUpdateScreenDestination(
    screenType: ScreenType,
    onBackClick: () -> Unit,
    onOTPScreen: (requesterValue: String, requesterType: OtpRequesterType) -> Unit,
) {
    val viewModel = hiltViewModel<AddOrUpdateViewModel>()
    // Keyed on Unit, so this runs once when the destination enters composition and is not rerun on
    // recomposition, even if a different screenType is passed later.
    LaunchedEffect(Unit) { viewModel.populateSharedValues(screenType) }

    AddOrUpdateScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = { viewModel.setEvent(it) },
        onNavigationRequested = {
            when (it) {
                is AddOrUpdateContract.Effect.Navigation.OTPScreen -> {
                    onOTPScreen(it.requesterValue, it.requesterType)
                }
                is AddOrUpdateContract.Effect.Navigation.Back -> {
                    onBackClick()
                }
            }
        }
    )
}
