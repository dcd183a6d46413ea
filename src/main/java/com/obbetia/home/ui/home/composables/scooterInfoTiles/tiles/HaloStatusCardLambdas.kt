package com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles

import androidx.compose.runtime.Composable
import com.obbetia.home.ui.home.HomeContract

// HaloStatusCard shown with the initial home state and an event handler that ignores events.
internal val initialHaloStatusCard: @Composable () -> Unit = { HaloStatusCard(HomeContract.State.initialState) {} }
