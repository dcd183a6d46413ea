/*
 * Shows the details of one ride in Compose and lets the user share it as a card with a map
 * snapshot. RideDetailsDestination gets a view model for the ride id through Hilt and passes its
 * state, effect flow and callbacks to RideDetailsScreen. The screen collects effects once, turning
 * errors and toast effects into a message that is shown as a toast. Its top bar share action may
 * take a map snapshot and then opens ShareViewDialog. The loader flag, the dialog flag and the
 * snapshot bitmap are local state shared by the share click, the dialog and the dispose cleanup.
 */
package com.obbetia.ridestories.ui.rideDetails

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.utils.getScooterDisplayName
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.FullSizeProgressBar
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.TopAppBarMode
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.rememberAtherMap
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.model.ShareRideData
import com.obbetia.ridestories.ui.shareableCards.ShareViewDialog
import com.obbetia.ridestories.utils.bottomCrop
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Navigation entry point: it takes the ride id and a back callback and keeps the view model out of
 * RideDetailsScreen, which works only with state, an effect flow and callbacks.
 */
@Composable
fun RideDetailsDestination(rideId: Long, onBackClick: () -> Unit) {
    // The creation callback hands rideId to the assisted Factory, so the view model is built for
    // this one ride.
    val viewModel: RideDetailsViewModel =
        hiltViewModel(creationCallback = { factory: RideDetailsViewModel.Factory ->
            factory.create(rideId)
        })
    val viewState = viewModel.viewState.value
    val effectFlow = viewModel.effect
    val onEventSent: (event: RideDetailsContract.Event) -> Unit = { event ->
        viewModel.setEvent(event)
    }
    // Only Back leads anywhere, to onBackClick; ShareClicked has an empty branch and causes no
    // navigation.
    val onNavigationRequested: (navigationEffect: RideDetailsContract.Effect.Navigation) -> Unit = { navigationEffect ->
        when (navigationEffect) {
            RideDetailsContract.Effect.Navigation.Back -> {
                onBackClick.invoke()
            }
            RideDetailsContract.Effect.Navigation.ShareClicked -> {}
        }
    }

    RideDetailsScreen(
        state = viewState,
        effectFlow = effectFlow,
        onEventSent = onEventSent,
        onNavigationRequested = onNavigationRequested
    )
}

/**
 * effectFlow may be null, in which case no effects are collected and no toast can come from the
 * view model.
 */
@Composable
internal fun RideDetailsScreen(
    state: RideDetailsContract.State,
    effectFlow: Flow<RideDetailsContract.Effect>?,
    onEventSent: (event: RideDetailsContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: RideDetailsContract.Effect.Navigation) -> Unit
) {
    // Holds the text of the next toast; an empty string means nothing is pending.
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var showProgressLoader by remember { mutableStateOf(false) }
    var showShareDialog by remember { mutableStateOf(false) }
    // The snapshot bitmap belongs to this composable: it is recycled before being replaced, when
    // the dialog is dismissed, and on dispose.
    var sharedBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // The map is only remembered once state.scooter is non-null; until then atherMap is null, the
    // share action takes no snapshot and RideDetailsView gets no map.
    val atherMap = state.scooter?.let { rememberAtherMap(it, true, true) }
    // The constant key starts this collection once for the life of the composable, so it is not
    // restarted when state changes.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach {
            when (it) {
                is RideDetailsContract.Effect.Navigation -> {
                    onNavigationRequested(it)
                }
                is RideDetailsContract.Effect.DataLoaded -> {}
                is RideDetailsContract.Effect.Error -> {
                    // An Error with a null errorMessage falls back to the generic
                    // something_went_wrong string.
                    message = it.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
                is RideDetailsContract.Effect.ShowToast -> {
                    message = it.message
                }
            }
        }?.collect()
    }
    // Each new non-blank message shows one toast. The message is then cleared, so a later
    // identical message still shows.
    LaunchedEffect(message) {
        // Clearing the message restarts this effect with an empty string, which the blank check
        // then ignores.
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }
    Scaffold(topBar = {
        AtherTopAppBar(
            modifier = Modifier.background(color = AtherColorTokens.Surface.Default.primaryDark),
            options = TopAppBarOptions(
                topAppBarSize = TopAppBarSize.SMALL,
                topAppBarMode = TopAppBarMode.DARK
            ),
            titleText = stringResource(id = R.string.ride_details),
            actions = {
                if (!state.showErrorView && !state.isLoading) {
                    Row(
                        modifier = Modifier.composed {
                            // The composed modifier keeps its own enableAgain flag to debounce
                            // taps. After a tap the flag is false, and the effect keyed on it
                            // waits 1000 ms before setting it back. For example, taps at 0 ms and
                            // 400 ms open the dialog once, and a tap at 1100 ms is accepted again.
                            var enableAgain by remember {
                                mutableStateOf(true)
                            }
                            LaunchedEffect(key1 = enableAgain, block = {
                                if (!enableAgain) {
                                    delay(1000)
                                    enableAgain = true
                                }
                            })
                            val interactionSource = remember { MutableInteractionSource() }
                            // A null indication means the share action shows no ripple when
                            // tapped.
                            clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                if (enableAgain) {
                                    enableAgain = false
                                    // A snapshot needs both the polyline and the map; without
                                    // either one the loader stays off and no bitmap is produced.
                                    if (state.polylineDetails != null && atherMap != null) {
                                        showProgressLoader = true
                                        coroutineScope.launch {
                                            atherMap?.getMapSnapshot {
                                                // The earlier bitmap is recycled before it is
                                                // replaced. If the snapshot is null, sharedBitmap
                                                // becomes null and the dialog gets no image.
                                                sharedBitmap?.recycle()
                                                sharedBitmap = it?.bottomCrop()
                                                // Resets the loader inside the snapshot callback. The
                                                // loader is only shown when atherMap is available.
                                                showProgressLoader = false
                                            }
                                        }
                                    }
                                    // The dialog flag is set at once in every accepted tap, but
                                    // the dialog block below waits until showProgressLoader is
                                    // false again.
                                    showShareDialog = true
                                    logAnalyticEvent("ride_details_share", EventType.CLICKED)
                                }
                            }
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.share),
                            color = AtherColorTokens.Text.primaryOnDark,
                            style = AtherTypography.headline2Med
                        )
                        HorizontalSpacer(width = AtherSpacing.xSmall)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = null
                        )
                    }
                }
            },
            onBackClick = { onEventSent(RideDetailsContract.Event.OnBackPress) })
    }) { paddingValues ->
        RideStatsTheme {
            // RideDetailsView gets the same atherMap instance that the share action snapshots.
            RideDetailsView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEvent = onEventSent,
                map = atherMap
            )
        }
    }

    // The dialog stays hidden while the snapshot is pending, so it first composes with the final
    // bitmap. If there is no polyline or no map yet, no snapshot is taken and the dialog opens
    // right away with a null bitmap.
    if (showShareDialog && (showProgressLoader.not())) {
        // ShareRideData is rebuilt from the current state on each recomposition. rideStartDateTime
        // is the time of the first element of rideTripDetails, or null when there are no trip
        // details.
        ShareViewDialog(
            rideData = ShareRideData(
                polylineDetails = state.polylineDetails,
                scooterName = getScooterDisplayName(
                    basicScooterInfo = state.basicScooterInfo,
                    scooterName = state.scooterName
                ),
                tagsData = state.achievementList,
                rideMetricDetails = state.rideMetricDetails,
                rideStartDateTime = state.rideTripDetails?.first?.time,
                rideSnap = sharedBitmap
            ),
            basicScooterInfo = state.basicScooterInfo,
            onDismiss = {
                sharedBitmap?.recycle()
                sharedBitmap = null
                showShareDialog = false
            }
        )
    }

    // While the snapshot is pending, this full-size loader is shown in place of the dialog.
    if (showProgressLoader) {
        FullSizeProgressBar()
    }

    // Bitmap cleanup done by this composable once this view is removed from the screen
    DisposableEffect(Unit) {
        onDispose {
            sharedBitmap?.recycle()
            sharedBitmap = null
        }
    }
}
