/*
 * Draws the live location tracking screen from a read-only state object and passes every user
 * action out as an Event through onEventSent, so the state owner makes all changes. One-off
 * effects arrive on a separate Flow, and the only effect matched opens the system contact picker;
 * the picked contact comes back to the state owner as SetContactDetails. A constraint layout
 * stacks the description, a spacer, the watchers list, the action buttons and the live status
 * section in a column. Bottom sheets and the contacts permission request are drawn over this
 * layout only while state flags ask for them. Each of them closes by sending an event back to the
 * state owner.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.liveLocationTrack.composables

import android.Manifest
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.common.utils.getContactDetails
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherSpacer
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarMode
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.utils.keyboardAsState
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacingTokens
import com.obbetia.home.R
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Effect
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.PermissionHandler

/**
 * Holds no state of its own: all content comes from state, and navigation goes out through
 * onBackClick, so the caller owns both.
 */
@Composable
fun LiveLocationTrackScreen(
    state: LiveLocationTrackContract.State,
    onEventSent: (Event) -> Unit,
    flow: Flow<Effect>?,
    onBackClick: () -> Unit
) {
    // Captured here because the picker callback runs outside composition and still needs a context
    // to read the picked contact.
    val context = LocalContext.current
    val keypadHeight by keyboardAsState()
    // The OpenContactPicker effect and a granted contacts permission both launch this same picker.
    val contactContract = rememberLauncherForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri: Uri? ->
        if (uri != null) {
            val (name, phone) = getContactDetails(context, uri)
            onEventSent(Event.SetContactDetails(name, phone))
        }
    }
    // The constant key starts this collector once, when the screen enters composition, and
    // recompositions do not restart it; with a null flow the safe calls collect nothing.
    LaunchedEffect("side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is Effect.OpenContactPicker -> {
                    // PickContact takes no input, so null is passed, and the result arrives in the
                    // launcher callback above.
                    contactContract.launch(null)
                }
            }
        }?.collect()
    }
    // System back goes to the same onBackClick as the top bar arrow, so both exits behave alike.
    BackHandler { onBackClick.invoke() }
    // Only the add and update contact sheet uses this state; skipping partial expansion makes that
    // sheet open straight to full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    AppTheme {
        // The scaffold's inner padding is applied to the constraint layout so the content starts
        // below the top app bar.
        Scaffold(
            topBar = {
                AtherTopAppBar(
                    modifier = Modifier.background(AtherColorTokens.Background.neutral_0),
                    options = TopAppBarOptions(
                        topAppBarSize = TopAppBarSize.SMALL,
                        topAppBarMode = TopAppBarMode.LIGHT
                    ),
                    titleText = stringResource(R.string.live_location_tracking),
                    onBackClick = onBackClick
                )
            }
        ) { padding ->
            ConstraintLayout(modifier = Modifier.fillMaxSize().padding(padding)) {

                // One reference per section; the links between them form a column that runs from
                // the parent's top down to its bottom.
                val (
                    liveTrackingInfoSection,
                    spacerSection,
                    addWatchersSection,
                    buttonSection,
                    liveStatusSection
                ) = createRefs()

                // live Tracking description
                LiveTrackingDescriptionSection(
                    modifier = Modifier
                        .constrainAs(liveTrackingInfoSection) {
                            // Pinned to the top and spanning the full width, this section heads
                            // the column that the spacer and the watchers list hang from.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(horizontal = AtherSpacingTokens.comp_05_x),
                    title = state.pageTitle,
                    description = state.pageDescription
                )

                // This spacer has its own reference and sits under the description section,
                // so the two stack one under the other.
                AtherSpacer(modifier = Modifier.constrainAs(spacerSection) {
                    top.linkTo(liveTrackingInfoSection.bottom)
                    start.linkTo(parent.start)
                }, height = AtherSpacingTokens.comp_2_5_x)

                // Watchers selection list
                WatchersSelectionSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(addWatchersSection) {
                            // The list is stretched between the spacer above and the buttons
                            // below, and fillToConstraints sets its height to the gap left between
                            // them, so a taller live status section pushes the buttons up and
                            // gives the list less room.
                            top.linkTo(spacerSection.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(buttonSection.top)
                            height = Dimension.fillToConstraints
                        }
                        .padding(vertical = AtherSpacingTokens.comp_05_x),
                    items = state.watchers,
                    maxWatchers = state.maxWatchers,
                    onWatchersClick = { state2 ->
                        onEventSent.invoke(Event.OnWatchersClicked(state2))
                    },
                    title = state.watchersListHeading
                )

                //action button section
                ActionButtonSection(
                    modifier = Modifier
                        .constrainAs(buttonSection) {
                            // The buttons are bottom-linked to the live status and span the
                            // parent horizontally.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Linked to the top of the live status section, so the buttons sit
                            // directly above it and move up when it grows.
                            bottom.linkTo(liveStatusSection.top)
                        },
                    onAddWatchers = {
                        onEventSent.invoke(Event.ShowBottomSheet(BottomSheetType.ADD_AND_UPDATE_CONTACT))
                    },
                    onStartTracking = { onEventSent.invoke(Event.StartTracking) },
                    actionButtonText = state.actionButtonTitle
                )

                //live watchers
                LiveStatusSection(
                    modifier = Modifier
                        .padding(bottom = AtherSpacingTokens.comp_05_x)
                        .constrainAs(liveStatusSection) {
                            // Anchored to the parent bottom, this section is the base of the lower
                            // stack: the buttons rest on it and the watchers list ends at the
                            // buttons.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            height = Dimension.fillToConstraints
                        },
                    liveAt = state.liveSince,
                    liveWithText = state.liveWatcherTitle,
                    onTrackLocationClicked = {
                        onEventSent.invoke(
                            Event.TrackLocationClicked
                        )
                    },
                    showStopSession = state.showStopSharingButton,
                    sessionExpiry = state.sessionExpiry,
                    onStopSharingClicked = {
                        onEventSent(
                            Event.OnStopLocationSharingClicked
                        )
                    },
                    liveStateSectionTitle = state.liveStateSectionTitle
                )

            }
        }
        // A sheet appears only while showBottomSheet is true, and bottomSheetType picks which one;
        // dismissing either sheet sends CloseBottomSheet, so the state owner decides when the flag
        // clears.
        if (state.showBottomSheet) {
            when (state.bottomSheetType) {
                BottomSheetType.ADD_AND_UPDATE_CONTACT -> ModalBottomSheet(
                    onDismissRequest = { onEventSent.invoke(Event.CloseBottomSheet) },
                    sheetState = bottomSheetState,
                    containerColor = AtherColorTokens.Surface.Default.primaryLight
                ) {
                    // The sheet gets the whole state and the same event callback, so its edits
                    // travel the same event path as the rest of the screen.
                    AddAndEditContactSheet(state = state, onEventSent = onEventSent)
                }

                BottomSheetType.SHOW_CONTACT_RESULT -> {
                    AtherModalBottomSheet(
                        onDismissRequest = {
                            onEventSent.invoke(Event.CloseBottomSheet)
                        },
                        content =
                            {
                                ContactVerifySheet(state, onEventSent)
                            })
                }

                // With DEFAULT nothing is drawn, even though showBottomSheet is true.
                BottomSheetType.DEFAULT -> {
                    /*no-ops*/
                }
            }
        }

        // The READ_CONTACTS request is composed only while checkPermission is true; both outcomes
        // send ResetPermissionState so the state owner can clear the flag, and only a grant goes
        // on to open the contact picker.
        if (state.checkPermission) {
            PermissionHandler(
                permissions = listOf(Manifest.permission.READ_CONTACTS),
                onAllPermissionsGranted = {
                    onEventSent(Event.ResetPermissionState)
                    contactContract.launch(null)
                },
                onPermissionDenied = {
                    onEventSent(Event.ResetPermissionState)
                }
            )
        }
    }
}
