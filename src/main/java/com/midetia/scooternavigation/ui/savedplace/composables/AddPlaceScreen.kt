/*
 * Renders the screen for adding or editing a saved place and forwards every user action to a
 * handler as an AddPlaceContract event through onEventSent. When the screen enters composition, it
 * reports the place type, action and key it was opened with. It also collects an optional effect
 * flow and passes navigation effects to onNavigationRequested. Everything on screen, such as
 * loading, the save button, the title text, the type and the place, comes from the state the
 * caller passes in, so the composable keeps no screen data of its own.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarMode
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.navigation.AddPlaceView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.savedplace.AddPlaceContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AddPlaceScreen(
    state: AddPlaceContract.State,
    savedPlaceType: SavedPlaceType,
    savedPlaceAction: SavedPlaceActionType,
    savedPlaceKey: String,
    effectFlow: Flow<AddPlaceContract.Effect>?,
    onNavigationRequested: (AddPlaceContract.Effect.Navigation) -> Unit,
    onEventSent: (AddPlaceContract.Event) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so AddPlaceView always receives the
    // same requester instance.
    val focusRequester = remember { FocusRequester() }
    // The system back gesture sends the same OnBackPress event as the toolbar back arrow, so both
    // take one path through the handler.
    BackHandler { onEventSent(AddPlaceContract.Event.OnBackPress) }
    // The key is a constant, so collection starts once and is not restarted on recomposition; it
    // keeps using the effectFlow and onNavigationRequested from the first composition. A null
    // effectFlow makes the safe-call chain skip collection entirely.
    LaunchedEffect("side-effects_key") {
        effectFlow
            ?.onEach {
                when (it) {
                    is AddPlaceContract.Effect.Navigation -> {
                        onNavigationRequested(it)
                    }
                }
            }
            ?.collect()
    }
    // Keyed on Unit, this runs once when the screen enters composition. It tells the handler
    // whether the screen is adding or editing, the place type, and which stored entry
    // (savedPlaceKey) is being edited.
    LaunchedEffect(Unit) {
        onEventSent(
            AddPlaceContract.Event.UpdatedSavePlaceData(
                savedPlaceType = savedPlaceType,
                savedPlaceAction = savedPlaceAction,
                editedPlaceKey = savedPlaceKey
            )
        )
    }
    // The title uses add_place only when the action is ADD; any other action shows
    // edit_saved_place.
    AppTheme {
        Scaffold(
            topBar = {
                val title =
                    if (savedPlaceAction == SavedPlaceActionType.ADD) stringResource(id = R.string.add_place) else stringResource(
                        id = R.string.edit_saved_place
                    )
                AtherTopAppBar(
                    options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL, topAppBarMode = TopAppBarMode.LIGHT),
                    titleText = title,
                    onBackClick = {
                        onEventSent(AddPlaceContract.Event.OnBackPress)
                    }
                )
            },
            content = { pdV ->
                Box(
                    modifier = Modifier
                        .padding(pdV)
                        .background(color = AtherColorTokens.Background.neutral),
                    contentAlignment = Alignment.TopStart
                ) {
                    // While state.loading is true, the whole view is disabled. The save button is
                    // also gated on its own by state.enableSaveBtn.
                    AddPlaceView(
                        modifier = Modifier,
                        enabled = !state.loading,
                        isSaveEnabled = state.enableSaveBtn,
                        savedPlaceTitle = state.savedPlaceTitle,
                        savedPlaceType = state.savedPlaceType,
                        saveBtnClick = {
                            onEventSent(AddPlaceContract.Event.OnSaveBtnClick)
                        },
                        onTextChange = { value ->
                            onEventSent(AddPlaceContract.Event.OnTitleTextChange(value))
                        },
                        onPlaceClick = {
                            // This callback sends AddPlace, separate from OnSaveBtnClick, which
                            // submits.
                            onEventSent(AddPlaceContract.Event.AddPlace)
                        },
                        place = state.place,
                        focusRequester = focusRequester,
                        onTextClearClick = {
                            // Clears the title field
                            onEventSent(AddPlaceContract.Event.OnTitleTextChange(""))
                        }
                    )
                }
            }
        )
    }
}
