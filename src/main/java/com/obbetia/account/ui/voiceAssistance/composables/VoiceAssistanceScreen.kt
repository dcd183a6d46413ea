/*
 * Renders the voice-assistance screen from a contract State, turns a stream of Effects into local
 * progress and toast state, and reports user actions as Events. Navigation effects go to
 * onNavigationRequested, and errors clear the progress overlay and queue a toast. The body fades
 * between the main view and the Alexa commands list based on showCommandsList. A modal sheet
 * chosen by sheetType is shown while showSheet is set. Sheet buttons first animate the sheet
 * closed and send their events only if it actually closed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.account.ui.voiceAssistance.composables

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.voiceAssistance.SheetType
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event.AuthorizeAlexa
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event.GoToAlexa
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event.HideSheet
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event.OnBackPress
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event.UpdateAlexaStatus
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.FullSizeProgressBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun VoiceAssistanceScreen(
    state: VoiceAssistanceContract.State,
    flow: Flow<VoiceAssistanceContract.Effect>?,
    onEventSent: (event: VoiceAssistanceContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: VoiceAssistanceContract.Effect.Navigation) -> Unit
    ) {
    var progress by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The constant key starts the collector once per composition, so it is not restarted when flow
    // or the callbacks change. A null flow means no effects are collected.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is VoiceAssistanceContract.Effect.DataLoaded -> {
                }

                is VoiceAssistanceContract.Effect.Navigation -> onNavigationRequested(
                    effect
                )

                is VoiceAssistanceContract.Effect.ShowToast -> message = effect.message
                is VoiceAssistanceContract.Effect.Error -> {
                    // An error hides the overlay even if no ShowProgress(false) effect follows.
                    progress = false
                    message = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }

                is VoiceAssistanceContract.Effect.ShowProgress -> progress = effect.showProgress
            }
        }?.collect()
    }
    // Resetting message to empty after showing it lets a repeated identical message show again.
    // For example, two "Network error" effects in a row give first "Network error", then "", then
    // "Network error", so the effect reruns each time. Without the reset, the second identical
    // value would not change state.
    LaunchedEffect(message) {
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }
    // The sheet opens fully, with no half-expanded stop. While state.isLoading is true,
    // confirmValueChange rejects state changes, so the user cannot swipe the sheet away
    // mid-request.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { !state.isLoading }
    )
    val scope = rememberCoroutineScope()

    val alexaCode = state.alexaCode

    // UpdateAlexaStatus is sent each time alexaCode changes to a non-blank value. A blank code
    // sends nothing.
    LaunchedEffect(alexaCode) {
        if (alexaCode.isNotBlank()) {
            onEventSent(UpdateAlexaStatus)
        }
    }

    // The system back gesture and the toolbar back arrow send the same event, so both follow the
    // same back logic.
    BackHandler { onEventSent(OnBackPress) }
    AtherBottomSheetScaffold(
        sheetContent = {},
        topBar = {
            val title = if (state.showCommandsList) {
                stringResource(R.string.amazon_alexa)
            } else {
                stringResource(R.string.voice_assistance)
            }
            AtherTopAppBar(
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = title,
                onBackClick = { onEventSent(OnBackPress) }
            )
        }
    ) {
        // During the crossfade both views can be composed at once, each padded by the scaffold's
        // content padding.
        AnimatedVisibility(
            visible = !state.showCommandsList,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            VoiceAssistanceView(
                modifier = Modifier.padding(it),
                state = state,
                onEvent = onEventSent
            )
        }

        AnimatedVisibility(
            visible = state.showCommandsList,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AlexaCommandsView(
                Modifier.padding(it),
                state.commandsList
            ) { onEventSent(GoToAlexa) }
        }

        // The progress bar is declared after both views, so it draws over them.
        if (progress) FullSizeProgressBar()

        // The sheet is in the composition only while showSheet is true. A swipe or outside tap
        // reports HideSheet through onDismissRequest.
        if (state.showSheet) {
            AtherModalBottomSheet(
                state = sheetState,
                onDismissRequest = { onEventSent(HideSheet) }
            ) {
                when (state.sheetType) {
                    SheetType.AUTHORIZE_ALEXA -> {
                        AlexaAuthorisationSheet(onAuthorize = {
                            hideSheetAndSendEvents(scope, sheetState) {
                                onEventSent(AuthorizeAlexa)
                                onEventSent(HideSheet)
                            }
                        }, onDismiss = {
                            hideSheetAndSendEvents(scope, sheetState) {
                                onEventSent(HideSheet)
                            }
                        })
                    }

                    SheetType.LINKED -> {
                        // isLoading is passed through so the linked sheet can reflect an in-flight
                        // request while dismissal is locked.
                        AlexaLinkedSheet(
                            isLoading = state.isLoading,
                            onDismiss = {
                                hideSheetAndSendEvents(scope, sheetState) {
                                    onEventSent(HideSheet)
                                }
                            })
                    }

                    SheetType.LINKING_FAILED -> {
                        AlexaLinkingFailedSheet(onAuthorize = {
                            hideSheetAndSendEvents(scope, sheetState) {
                                onEventSent(AuthorizeAlexa)
                                onEventSent(HideSheet)
                            }
                        })
                    }
                }
            }
        }
    }
}

private fun hideSheetAndSendEvents(
    scope: CoroutineScope,
    sheetState: SheetState,
    sendEvents: () -> Unit
) {
    // invokeOnCompletion runs whether hide() finished or was cancelled. The isVisible check sends
    // events only when the sheet really ended up hidden. If the animation was interrupted and the
    // sheet is still showing, no event is sent.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) {
            sendEvents()
        }
    }
}
