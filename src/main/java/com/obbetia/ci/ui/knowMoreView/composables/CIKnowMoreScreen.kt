/*
 * Renders the know-more screen, with a small top bar, the main content view and an optional
 * full-height bottom sheet for apartment search, all inside a Scaffold. The screen keeps no state
 * of its own apart from the sheet's state. It draws from the passed state and sends user actions
 * out through onEventSent. One-off effects arrive on effectFlow and become either navigation
 * callbacks or toasts. The bottom sheet appears only while state.showBottomSheet is true, so
 * closing it depends on the event handler clearing that flag.
 */
package com.obbetia.ci.ui.knowMoreView.composables

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract
import com.obbetia.ci.ui.knowMoreView.composables.apartmentSearch.SearchForApartmentView
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherSpacing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun CIKnowMoreScreen(
    state: CIKnowMoreContract.State,
    effectFlow: Flow<CIKnowMoreContract.Effect>?,
    onEventSent: (event: CIKnowMoreContract.Event) -> Unit,
    onNavigationRequested: (effect: CIKnowMoreContract.Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Leave room above the sheet so it does not cover the whole screen
    val sheetHeight = configuration.screenHeightDp.dp - 128.dp
    // Skipping the partial state makes the sheet open straight to fully expanded, which fits the
    // fixed sheetHeight below.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The constant key starts collection once, when the screen enters composition, so
    // recomposition does not restart it. Leaving composition cancels it. A null effectFlow
    // collects nothing.
    LaunchedEffect("side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is CIKnowMoreContract.Effect.Navigation -> onNavigationRequested(effect)
                is CIKnowMoreContract.Effect.ShowToast -> {
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }

    Scaffold {paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // The back arrow calls onNavigationRequested directly with Back, without sending an
            // event first.
            AtherTopAppBar(
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                ),
                titleText = "",
                onBackClick = {
                    onNavigationRequested(CIKnowMoreContract.Effect.Navigation.Back)
                }
            )

            CIKnowMoreView(
                modifier = Modifier
                    .padding(paddingValues),
                state = state,
                onEvent = onEventSent
            )
            // Dismissing the sheet only sends OnDismissBottomSheet, so it stays visible until the
            // resulting state turns this flag off.
            if (state.showBottomSheet) {
                AtherModalBottomSheet(
                    onDismissRequest = {
                        onEventSent(CIKnowMoreContract.Event.OnDismissBottomSheet)
                    },
                    state = sheetState,
                    shape = RoundedCornerShape(
                        topStart = AtherSpacing.small,
                        topEnd = AtherSpacing.small
                    )
                ) {
                    // The content height is fixed, so an 800dp-tall screen gives 800 - 128 =
                    // 672dp.
                    SearchForApartmentView(
                        modifier = Modifier
                            .height(sheetHeight),
                        state = state,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}
