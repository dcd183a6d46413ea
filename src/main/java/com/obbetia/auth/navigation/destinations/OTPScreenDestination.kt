/*
 * Connects OTPViewModel to OTPScreen: it hands the requester value and type to the view model
 * once, passes down state, effects and the event callback, and maps each navigation effect to a
 * caller callback.
 */
package com.obbetia.auth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.auth.ui.otp.composables.OTPScreen
import com.obbetia.common.datastore.models.OtpRequesterType

@Composable
fun OTPScreenDestination(
    viewModel: OTPViewModel,
    requesterValue: String,
    requesterType: OtpRequesterType,
    onBackClick: () -> Unit,
    navigateHomeScreen: () -> Unit,
    logout: () -> Unit
) {
    // Keyed on Unit, so this runs on first composition only; later argument changes are not pushed
    // to the view model.
    LaunchedEffect(Unit) {
        viewModel.populateSharedValues(requesterValue = requesterValue, requesterType = requesterType)
    }
    val state = viewModel.viewState.value
    val effectFlow = viewModel.effect
    val eventHandler = remember(viewModel) { viewModel::setEvent }
    // Recreated only when one of the three callbacks changes, keeping the lambda stable across
    // recompositions.
    val navigationHandler = remember(onBackClick, navigateHomeScreen, logout) { { navigationEffect: OTPContract.Effect.Navigation ->
        when (navigationEffect) {
            OTPContract.Effect.Navigation.Back -> onBackClick()
            OTPContract.Effect.Navigation.HomeScreen -> navigateHomeScreen()
            OTPContract.Effect.Navigation.Logout -> logout()
        }
    }}
    OTPScreen(state, effectFlow, eventHandler, navigationHandler)

}
