/*
 * Renders the email login screen without keeping any screen logic of its own. It draws everything
 * from the passed State, sends every user action back as an Event through onEventSent, and reacts
 * to one-off Effects collected from the flow. Navigation effects are handed to the caller, while
 * toast and vibration effects are handled here. A Scaffold places a top bar with back and help
 * actions over EmailLoginView. When the state asks for it, a modal bottom sheet is laid over the
 * view, with content picked by the state's sheet type. The file-wide opt-in covers experimental
 * Material 3 calls such as rememberModalBottomSheetState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.auth.ui.login.email.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.obbetia.auth.R
import com.obbetia.auth.ui.composables.NeedHelpSheetView
import com.obbetia.auth.ui.composables.NoAccountFoundSheetType
import com.obbetia.auth.ui.composables.NoAccountFoundSheetView
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.email.EmailLoginContract
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The screen has no state holder, so showing or hiding anything, including the sheet, only changes
 * when the caller passes a new State in response to the events sent out.
 */
@Composable
fun EmailLoginScreen(
    state: EmailLoginContract.State,
    flow: Flow<EmailLoginContract.Effect>?,
    onEventSent: (event: EmailLoginContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: EmailLoginContract.Effect.Navigation) -> Unit
) {
    // These locals are read at composition time so the effect collector and sheet logic below can
    // use them from inside lambdas.
    val context = LocalContext.current
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recompositions and EmailLoginView can keep
    // requesting focus on it.
    val focusRequester = remember { FocusRequester() }

    // Listen for side effects from the VM
    LaunchedEffect(
        key1 = "side-effects_key",
        block = {
            flow?.onEach { effect ->
                when (effect) {
                    is EmailLoginContract.Effect.Navigation -> {
                        // Navigate
                        onNavigationRequested(effect)
                    }
                    is EmailLoginContract.Effect.ShowToast -> {
                        // Toasts are shown directly from the effect without a state change, so
                        // they appear once and are not replayed on recomposition.
                        context.showToast(effect.message, Toast.LENGTH_SHORT)
                    }
                    is EmailLoginContract.Effect.Vibrate -> {
                        // The feedback type comes from the effect, so the ViewModel decides which
                        // vibration pattern is used.
                        view.performHapticFeedbackCompact(hapticFeedbackType = effect.hapticFeedbackType)
                    }
                }
            }?.collect()
        }
    )

    // The system back gesture sends the same event as the top bar arrow, so both back paths go
    // through one handler in the ViewModel.
    BackHandler {
        onEventSent(EmailLoginContract.Event.Button.OnBackClicked)
    }

    // The paddingValues from the Scaffold are passed to EmailLoginView so its content is not drawn
    // under the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = "",
                actions = {
                    AtherButtons.TextButton(
                        text = stringResource(R.string.need_help),
                        options = TextButtonOptions(
                            leadingIcon = com.obbetia.designsystem.R.drawable.ic_info_20,
                        ),
                        onClick = {
                            onEventSent(EmailLoginContract.Event.NeedHelp.NeedHelpClicked)
                        },
                    )
                },
                onBackClick = {
                    onEventSent(EmailLoginContract.Event.Button.OnBackClicked)
                },
            )
        },
        content = { paddingValues ->
            EmailLoginView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEventSent = onEventSent,
                focusRequester = focusRequester
            )

            if (state.showBottomSheet) {
                // This call runs on every recomposition while the sheet is shown. It drops focus
                // from the email input so the keyboard does not stay over the sheet.
                focusManager.clearFocus(force = true)
                // Only the top corners are rounded because the sheet rises from the bottom edge.
                val bottomSheetShape = RoundedCornerShape(
                    topStart = AtherSpacing.small,
                    topEnd = AtherSpacing.small
                )
                // Created inside the if-block, so the sheet state is dropped when showBottomSheet
                // turns false, and each new showing starts from a fresh state.
                val sheetState = rememberModalBottomSheetState()

                // Dismissing by a swipe or an outside tap only sends an event. The sheet stays
                // until the state's showBottomSheet becomes false.
                AtherModalBottomSheet(
                    onDismissRequest = {
                        onEventSent(EmailLoginContract.Event.OnBottomSheetDismissed)
                    },
                    state = sheetState,
                    shape = bottomSheetShape
                ) { 

                    // The sheet frame is always drawn when showBottomSheet is true, and this
                    // branch only decides what goes inside it.
                    when (state.bottomSheetContent) {
                        // Shown when the email has no account. The primary button moves the user
                        // to number login, and the text button starts account creation.
                        BottomSheetType.NOT_FOUND -> {
                            NoAccountFoundSheetView(
                                modifier = Modifier,
                                noAccountFoundSheetType = NoAccountFoundSheetType.EMAIL_NOT_FOUND,
                                onButtonClick = {
                                    onEventSent(
                                        EmailLoginContract.Event.Button.LoginWithNumberClicked(
                                            true
                                        )
                                    )
                                },
                                onTextButtonClick = {
                                    onEventSent(EmailLoginContract.Event.Button.CreateAnAccountClicked)
                                }
                            )

                        }

                        // Each contact option is forwarded as its own event, and nothing else is
                        // done here.
                        BottomSheetType.NEED_HELP -> {
                            NeedHelpSheetView(
                                modifier = Modifier,
                                onCallUsClicked = {
                                    onEventSent(EmailLoginContract.Event.NeedHelp.OnCallUsClicked)
                                },
                                onEmailUsClicked = {
                                    onEventSent(EmailLoginContract.Event.NeedHelp.OnEmailUsClicked)
                                },
                            )
                        }

                        // With this type the sheet still opens, but it is empty.
                        BottomSheetType.COUNTRY_CODE_LIST -> {
                            // No sheet content for this type
                        }
                    }
                }
            }
        }
    )
}
