/*
 * Renders the saved-places top app bar inside a Column and hides it completely while the location
 * picker is shown. The title actions come from SavedPlaceScreenTitleContent. A back press is
 * forwarded as OnSavedPlaceBackPress through onEventSent, and nothing is handled locally.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarMode
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

/**
 * isEditable, state and onEventSent go unchanged to SavedPlaceScreenTitleContent, and this
 * composable keeps no state of its own.
 */
@Composable
fun SavedPlaceScreenColumnContent(
    state: SavedPlaceContract.State,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
    isEditable: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showLocationPicker is true the Column stays empty, so neither the title nor the
        // back button is drawn in that mode.
        if (!state.showLocationPicker) {
            // The background is the primary accent at 0.8 alpha while showSearchLocationView is
            // true, and the neutral background otherwise, so the bar tracks whether the search
            // location view is open.
            AtherTopAppBar(
                modifier = Modifier
                    .background(if (state.showSearchLocationView) AtherColorTokens.Surface.Default.primaryAccentDark.copy(0.8f) else AtherColorTokens.Background.neutral),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    topAppBarMode = TopAppBarMode.LIGHT
                ),
                titleText = stringResource(id = R.string.your_saved_places),
                actions = {
                    SavedPlaceScreenTitleContent(isEditable, state, onEventSent)
                },
                onBackClick = {
                    onEventSent(SavedPlaceContract.Event.OnSavedPlaceBackPress)
                }
            )
        }
    }
}
