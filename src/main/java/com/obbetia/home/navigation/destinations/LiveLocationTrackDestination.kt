/*
 * Hands a view model supplied by the caller to the live location tracking content, passing through
 * its state, events, effects and back callback.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackViewModel
import com.obbetia.home.ui.liveLocationTrack.composables.LiveLocationTrackContent

@Composable
fun LiveLocationTrackDestination(
    onBackClick: () -> Unit,
    viewModel: LiveLocationTrackViewModel,
) {
    // The current state is read here and passed down as a plain value.
    val state = viewModel.viewState.value
    LiveLocationTrackContent(
        state = state,
        onEventSent = viewModel::setEvent,
        flow = viewModel.effect,
        onBackClick = onBackClick
    )
}
