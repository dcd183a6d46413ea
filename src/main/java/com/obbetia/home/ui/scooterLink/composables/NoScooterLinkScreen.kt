@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.scooterLink.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.LogoutBottomSheet
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.home.composables.VerifyNumberSheetView
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Event
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.State

/**
 * Home for a signed-in user with no scooter: greeting, the no-scooter view and, when state asks
 * for them, the logout confirmation and the verify-number sheets. Every action goes out through
 * eventPublisher.
 */
@Composable
fun NoScooterLinkScreen(
    state: State,
    eventPublisher: (Event) -> Unit,
) {
    // Starts watching the contact-verification state once this screen is shown.
    LaunchedEffect(Unit) { eventPublisher(Event.OnScreenLoaded) }

    BackHandler { eventPublisher(Event.OnBackClicked) }

    Scaffold(
        topBar = {
            Text(
                modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                text = stringResource(R.string.booking_hey, state.userName),
                style = AtherTypography.title2Med,
            )
        }
    ) { paddingValues ->
        NoScooterLinkView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onEvent = eventPublisher,
        )
    }

    if (state.showLogoutSheet) {
        LogoutBottomSheet(
            onDismissClicked = { eventPublisher(Event.BottomSheetDismissClicked) },
            onLogoutClicked = { eventPublisher(Event.Logout) },
        )
    }

    if (state.showContactVerification) {
        // The number has to be confirmed or changed, so dismissing the sheet does nothing.
        AtherModalBottomSheet(onDismissRequest = {}) {
            VerifyNumberSheetView(
                countryCode = state.countryCode,
                number = state.number,
                yesEnabled = !state.isLoading,
                onNoUpdateClick = { eventPublisher(Event.VerifyNumber.OnNoUpdateClicked) },
                onYesCorrectClick = { eventPublisher(Event.VerifyNumber.OnYesCorrectClicked) },
            )
        }
    }
}
