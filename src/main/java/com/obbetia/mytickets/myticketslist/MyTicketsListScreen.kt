/*
 * Renders the my-tickets list screen and turns one-time effects into navigation or toasts. One
 * coroutine collects the effect flow, passing navigation effects to the navigation callback and
 * storing error and toast text in a shared message state. A second effect watches that state to
 * show the toast. The layout is a scaffold with a top bar, whose back button requests Back
 * navigation, above the list view.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.mytickets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun MyTicketsListScreen(
    state: MyTicketsListContract.State,
    effectFlow: Flow<MyTicketsListContract.Effect>?,
    onEventSent: (event: MyTicketsListContract.Event) -> Unit,
    onNavigationRequested: (navigation: MyTicketsListContract.Effect.Navigation) -> Unit,
) {
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The constant key starts collection once when the screen enters composition, not on each
    // recomposition; a null flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is MyTicketsListContract.Effect.Navigation -> onNavigationRequested(effect)

                is MyTicketsListContract.Effect.Error -> {
                    // A null error message falls back to a fixed generic text.
                    message = effect.errorMessage ?: "Something went wrong"
                }
                is MyTicketsListContract.Effect.ShowToast -> {
                    // Toasts and errors share one message state, so both reach the toast effect
                    // below.
                    message = effect.message
                }
            }
        }?.collect()
    }
    // This check runs only when the message changes, and the message is cleared once shown, so a
    // toast appears once per effect rather than on every recomposition.
    LaunchedEffect(message) {
        if(message.isNotBlank()){
            context.showToast(message)
            message = ""
        }
    }
    Scaffold {
        // The scaffold's content padding keeps the column clear of its insets.
        Column(Modifier.padding(it)) {
            AtherTopAppBar(
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = LocalContext.current.getString(R.string.my_tickets),
                onBackClick = {
                    onNavigationRequested(MyTicketsListContract.Effect.Navigation.Back)
                },
            )
            // List interactions are forwarded through onEventSent.
            MyTicketsListView(state, onEventSent)
        }
    }
}
