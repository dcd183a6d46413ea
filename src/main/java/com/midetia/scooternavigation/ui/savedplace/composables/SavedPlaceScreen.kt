/*
 * Connects a saved-place screen's state and events to a modal bottom sheet, its permission prompt
 * and its location updates. On first composition it reports that the screen loaded and, if asked,
 * opens or closes the search view. While composed, it hands each effect to the navigation
 * callback. It keeps the sheet expanded or hidden to match the search flag, and reports back when
 * the user settles the sheet elsewhere.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetValue.Expanded
import androidx.compose.material3.SheetValue.Hidden
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obbetia.common.utils.LocationHelper
import com.obbetia.designsystem.theme.AppTheme
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import unnamed.PermissionHandler

@Composable
fun SavedPlaceScreen(
    state: SavedPlaceContract.State,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
    effectFlow: Flow<SavedPlaceContract.Effect>?,
    showSearchLocation: Boolean?,
    onNavigationRequested: (navigationEffect: SavedPlaceContract.Effect.Navigation) -> Unit,
    isEditable: Boolean = true
) {

    // The sheet may never be moved to the hidden state by the user
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = {
            it != Hidden
        })
    // Wraps the same sheetState, so expand and hide calls below move the sheet whose currentValue
    // is watched later.
    val bottomSheetState =
        rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    LaunchedEffect(Unit) {
        onEventSent(SavedPlaceContract.Event.OnScreenLoaded)
        // A null flag sends only OnScreenLoaded. With the Unit key, this runs once per composition
        // entry.
        showSearchLocation?.let {
            if (it) {
                onEventSent(SavedPlaceContract.Event.ShowSearchLocation)
            } else {
                onEventSent(SavedPlaceContract.Event.CloseSearchLocation)
            }
        }
    }

    // The constant key starts collection once, and it lasts while the screen is composed. A null
    // flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            onNavigationRequested(effect as SavedPlaceContract.Effect.Navigation)
        }?.collect()
    }

    // Reruns only when the flag flips. expand and hide suspend until the sheet animation finishes.
    LaunchedEffect(key1 = state.showSearchLocationView) {
        if (state.showSearchLocationView) {
            bottomSheetState.bottomSheetState.expand()
        } else {
            bottomSheetState.bottomSheetState.hide()
        }
    }

    // Example: the user drags the sheet to PartiallyExpanded while the search view is on. The
    // target is not Expanded, so close is reported and the sheet hidden, keeping state and sheet
    // in agreement.
    LaunchedEffect(sheetState.currentValue) {
        if (state.showSearchLocationView && sheetState.targetValue != Expanded) {
            onEventSent(SavedPlaceContract.Event.CloseSearchLocation)
            sheetState.hide()
        }
    }

    BackHandler(
        onBack = {
            onEventSent(SavedPlaceContract.Event.OnSavedPlaceBackPress)
        }
    )

    // The permission prompt is composed only while the picker flag is set.
    if (state.showLocationPicker) {
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionHandler(permissions, {
            onEventSent(SavedPlaceContract.Event.LocationPermissionGranted)
        }, {
            onEventSent(SavedPlaceContract.Event.LocationPermissionDenied)
        })
    }

    // Each update is sent as a Pair of location and bearing.
    LocationHelper.UserLocationCallback { location, bearing ->
        onEventSent(
            SavedPlaceContract.Event.OnUserLocationReceived(location to bearing)
        )
    }

    AppTheme {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            with(SavedPlaceScreenBoxWithConstraintsContent(bottomSheetState, state, onEventSent, isEditable)) { Content() }
        }
    }
}
