/*
 * Builds the add-a-scooter screen: a Scaffold with a small top bar and AddToScooterView as the
 * body, plus a pairing bottom sheet while the state asks for it. User actions leave through
 * onEventSent as contract events. Effects come back through the flow, and navigation effects are
 * passed on to onNavigationRequested.
 */
package com.obbetia.bluetooth.ui.addscooterinst.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.obbetia.bluetooth.ui.addscooterinst.AddScooterInstContract
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddtoScooterScreen(
    state: AddScooterInstContract.State,
    flow: Flow<AddScooterInstContract.Effect>?,
    onEventSent: (event: AddScooterInstContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: AddScooterInstContract.Effect.Navigation) -> Unit
) {

    val sheetState = rememberModalBottomSheetState()
    val scope: CoroutineScope = rememberCoroutineScope()

    // The constant key starts this collector once, when the screen enters composition.
    // Recompositions do not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect("side-effects_key") {
        // A null flow collects nothing. Otherwise collect() suspends here and runs the when block
        // for each effect in arrival order.
        flow?.onEach { effect ->
            when (effect) {
                is AddScooterInstContract.Effect.Error -> {

                }
                is AddScooterInstContract.Effect.Navigation.GetStarted -> {
                    // Both navigation effects are forwarded unchanged, so the caller decides where
                    // GetStarted and OnBackPress lead.
                    onNavigationRequested(effect)
                }
                is AddScooterInstContract.Effect.Navigation.OnBackPress -> {
                    onNavigationRequested(effect)
                }
                is AddScooterInstContract.Effect.ShowProgress -> {

                }
                is AddScooterInstContract.Effect.ShowToast -> {

                }
            }
        }?.collect()
    }

    // The body is padded by the Scaffold's paddingValues so the view is laid out below the top
    // bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = com.obbetia.designsystem.R.drawable.ic_arrow_left_20
                ),
                titleText = "Add a scooter",
                onBackClick = {
                    onEventSent(AddScooterInstContract.Event.OnBackPress)
                },
            )

        }
    ) { paddingValues ->


        AddToScooterView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onEvent = onEventSent
        )


        // Visibility comes only from state. The sheet stays composed until a state arrives with
        // showBottomSheet false.
        if (state.showBottomSheet) {

            // The interaction lambda ignores its input, so any interaction with the sheet sends
            // the same OnBottomSheetOkayClicked event.
            AtherBottomSheetController(
                identifier = SheetIdentifier.SEAMLESS_BLUETOOTH_PAIRING,
                onItemInteraction = {
                    onEventSent(AddScooterInstContract.Event.OnBottomSheetOkayClicked)
                },
            )

        }

    }

}
