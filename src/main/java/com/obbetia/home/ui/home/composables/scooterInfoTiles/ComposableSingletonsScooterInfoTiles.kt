package com.obbetia.home.ui.home.composables.scooterInfoTiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.obbetia.home.ui.home.HomeContract

/**
 * ComposableSingletons class for the Scooter Info Tiles in Home Screen.
 */
@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsScooterInfoTiles {

    /**
     * lambda-1: ScooterInfoTiles in Home Screen.
     */
    internal val lambda1: @Composable (() -> Unit) = @Composable {
        // Fixed inputs: initial state, no navigation handler, events ignored, ride inactive, empty
        // navigation text and no trip memo tile. This gives a singleton lambda that never depends
        // on runtime data.
        ScooterInfoTiles(
            state = HomeContract.State.initialState,
            onNavItemClicked = null,
            onEventSent = { },
            isRideActive = false,
            navigationEnabledText = AnnotatedString(""),
            shouldShowTripMemoTile = false,
        )
    }
}
