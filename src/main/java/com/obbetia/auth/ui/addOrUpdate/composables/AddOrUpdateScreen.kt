/*
 * Renders the add-or-update screen without holding any state of its own: it draws from the passed
 * State and reports user actions upward through onEventSent. One-off effects arrive on effectFlow
 * and are collected once for the life of the composition. Navigation effects go to
 * onNavigationRequested, and toast messages are shown directly. The system back gesture and the
 * top bar's back icon both send the same OnBackClicked event, so the caller decides what back
 * does. While State.showBottomSheet is true a country code sheet is drawn over the content, and
 * picking a row or dismissing it is also sent as an event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.auth.ui.addOrUpdate.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.auth.ui.composables.countryCode.CountryCodeSheetView
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AddOrUpdateScreen(
    state: AddOrUpdateContract.State,
    effectFlow: Flow<AddOrUpdateContract.Effect>?,
    onEventSent: (event: AddOrUpdateContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: AddOrUpdateContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // The constant key starts this effect once, when the screen enters composition, and keeps it
    // from restarting on recomposition; a key tied to state would cancel the collector and start a
    // new one each time that state changed.
    LaunchedEffect(key1 = "side-effects_key") {
        // When effectFlow is null the safe calls skip collection, and the effect finishes at once.
        effectFlow?.onEach { effect ->
            when (effect) {
                is AddOrUpdateContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is AddOrUpdateContract.Effect.ShowToast -> {
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }
    // This intercepts the system back press while the screen is shown, so back never pops the
    // screen by itself; the OnBackClicked handler decides.
    BackHandler {
        onEventSent(AddOrUpdateContract.Event.Button.OnBackClicked)
    }
    Scaffold(
        topBar = {
            AtherTopAppBar(
                modifier = Modifier
                    .background(AtherColorTokens.Surface.Default.primaryLight),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = if (state.screenType == ScreenType.ADD) {
                        // In ADD mode no navigation icon is drawn, so the system back gesture is
                        // the only back action, and it still sends OnBackClicked.
                        null
                    } else {
                        R.drawable.ic_arrow_left_20
                    }
                ),
                titleText = "",
                onBackClick = { onEventSent(AddOrUpdateContract.Event.Button.OnBackClicked) },
            )
        }, content = { paddingValues ->
            AddOrUpdateView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEventSent = onEventSent
            )
            if (state.showBottomSheet) {
                // Dismissing the sheet only sends OnBottomSheetDismissed; it goes away once the
                // new state sets showBottomSheet to false. A picked row is sent as its list index.
                AtherModalBottomSheet(
                    shape = RoundedCornerShape(topStart = AtherSpacing.small, topEnd = AtherSpacing.small),
                    onDismissRequest = {
                        onEventSent(AddOrUpdateContract.Event.OnBottomSheetDismissed)
                    },
                    content = {
                        CountryCodeSheetView(
                            modifier = Modifier,
                            countryCodeList = state.countryCodeList,
                            onCountryCodeItemClick = { index ->
                                onEventSent(
                                    AddOrUpdateContract.Event.Button.CountryCodeItemClicked(
                                        index
                                    )
                                )
                            },
                        )
                    },
                )
            }
        }
    )
}
