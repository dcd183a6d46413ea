/*
 * Shows the tire pressure tile on the home screen, passing the front and rear statuses from the
 * state to the shared card view and sending taps back as a click event.
 */
package com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables.TPMSCardView

@Composable
fun TPMSCard(state: HomeContract.State, onEventSent: (event: HomeContract.Event) -> Unit, pressureUnit: AnnotatedString?) {
    // A null or blank unit renders nothing, so the non-null assertion below never sees null.
    if (pressureUnit.isNullOrBlank().not()) {
        TPMSCardView(
            Modifier
                .fillMaxSize()
                .noRippleClickable { onEventSent(HomeContract.Event.TPMSCardClicked) },
            pressureUnit!!,
            state.frontTpmsStatus,
            state.rearTpmsStatus
        )
    }
}
