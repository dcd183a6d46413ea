package com.obbetia.home.ui.home.composables.scooterInfoTiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.obbetia.home.ui.home.HomeContract

/**
 * ScooterInfoTilesLambdas object for the Scooter Info Tiles in Home Screen.
 */
@Suppress("ktlint:standard:function-naming")
public object ScooterInfoTilesLambdas {

    /**
     * initialScooterInfoTiles: ScooterInfoTiles in Home Screen.
     */
    internal val initialScooterInfoTiles: @Composable (() -> Unit) = @Composable {
        // Fixed inputs: initial state, no config data, events ignored, model name hidden, empty
        // tyre pressure text and not loading. This gives a singleton lambda that never depends
        // on runtime data.
        ScooterInfoTiles(
            state = HomeContract.State.initialState,
            data = null,
            onEventSent = { },
            showModelName = false,
            tyrePressureText = AnnotatedString(""),
            isLoading = false,
        )
    }
}
