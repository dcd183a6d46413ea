/*
 * Draws the document detail screen purely from a DetailDocumentContract.State and reports every
 * user action back as a DetailDocumentContract.Event, leaving decisions to whoever handles those
 * events. One-off effects arrive on a separate flow and become navigation callbacks or toasts. The
 * delete confirmation sheet's visibility is driven by the state's showBottomSheet flag, which the
 * sheet's own animation state is kept in step with. While the state reports loading, a dimmed
 * overlay covers the whole screen.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.document.detailDocument.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex

import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.Progress
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.R
import com.obbetia.home.ui.document.detailDocument.DetailDocumentContract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateless apart from the remembered coroutine scope and sheet state, so the same inputs always
 * draw the same screen; the caller owns state and reacts to events.
 */
@Composable
fun DetailDocumentsScreen(
    state: DetailDocumentContract.State,
    flow: Flow<DetailDocumentContract.Effect>?,
    onEventSent: (event: DetailDocumentContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: DetailDocumentContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Shared by the show/hide effect, the modal sheet and the cancel button so all three animate
    // the same sheet instance.
    val sheetState = rememberModalBottomSheetState()

    // The constant key makes this run once for as long as the screen stays composed, so the effect
    // flow is collected by a single long-lived coroutine rather than restarted on each
    // recomposition.
    LaunchedEffect(key1 = "side-effects_key") {
        // A null flow skips collection entirely; otherwise each emitted effect is dispatched here
        // and collect() keeps the coroutine suspended until the flow completes or the composable
        // leaves.
        flow?.onEach { effect ->
            when (effect) {
                is DetailDocumentContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }
                is DetailDocumentContract.Effect.ShowToast -> {
                    // Captured context from composition is used because showToast needs an Android
                    // Context outside of composable scope.
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }
    // Restarts whenever the flag flips, running the suspending show or hide animation so the
    // sheet's visual state follows the state object.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Routes the system back gesture through the same event as the top bar arrow, so both paths
    // are handled identically by the event receiver.
    BackHandler {
        onEventSent(DetailDocumentContract.Event.Button.OnBackClicked)
    }

    Box(contentAlignment = Alignment.TopStart) {
        Scaffold(topBar = {
            AtherTopAppBar(
                modifier = Modifier.background(color = AtherColorTokens.Surface.Default.secondaryAccent),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL
                ),
                titleText = state.title,
                actions = {
                    Icon(
                        painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_delete_20),
                        contentDescription = stringResource(id = R.string.delete_icon),
                        modifier = Modifier.noRippleClickable {
                            onEventSent(DetailDocumentContract.Event.Button.OnDeleteIconClicked)
                        })
                },
                onBackClick = { onEventSent(DetailDocumentContract.Event.Button.OnBackClicked) }

            )
        }) { paddingValues ->
            DetailDocumentView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEventSent = onEventSent
            )

            // The sheet is only composed while the flag is true, so it disappears from the tree
            // once the state clears it.
            if (state.showBottomSheet) {
                val bottomSheetShape =
                    RoundedCornerShape(AtherSpacing.small, AtherSpacing.small)

                // Swiping down or tapping outside reports a dismissal event.
                AtherModalBottomSheet(
                    onDismissRequest =
                    { onEventSent(DetailDocumentContract.Event.OnBottomSheetDismissed) },
                    state = sheetState,
                    shape = bottomSheetShape,

                    ) {
                    // Cancel starts the hide animation in the remembered scope, since the click
                    // lambda cannot suspend, and sends the dismissal event immediately without
                    // waiting for the animation to finish.
                    DeleteDocumentSheetView(
                        modifier = Modifier,
                        titleText = state.deleteBottomSheetText,
                        deleteClicked = { onEventSent(DetailDocumentContract.Event.Button.OnDeleteClicked) },
                        cancelClicked = {
                            scope.launch { sheetState.hide() }
                            onEventSent(DetailDocumentContract.Event.OnBottomSheetDismissed)
                        }
                    )
                }
            }
        }

        // Declared after the Scaffold and raised with zIndex 1f so it sits above all content; the
        // 0.4 alpha lets the screen show through dimmed.
        if (state.loading) {
            Column(
                modifier = Modifier
                    .alpha(0.4f)
                    .zIndex(1f)
                    .fillMaxSize()
                    .background(
                        AtherColorTokens.Surface.Default.primaryDark
                    )
                    // Swallows touches so the content below can't be used while loading
                    .noRippleClickable { },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Progress(color = AtherColorTokens.Icons.primaryOnDark)
            }
        }
    }
}
