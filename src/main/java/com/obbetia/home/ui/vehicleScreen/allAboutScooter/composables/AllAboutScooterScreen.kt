/*
 * Renders the scooter-info screen and handles one-off effects from the effect flow: navigation
 * effects go to the caller's handler, and toast effects show a short toast. The back button and
 * the view's own events are passed on as Events through onEventSent.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter.composables

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AllAboutScooterScreen(
    state: AllAboutScooterContract.State,
    flow: Flow<AllAboutScooterContract.Effect>?,
    onEventSent: (AllAboutScooterContract.Event) -> Unit,
    onNavigationRequested: (AllAboutScooterContract.Effect.Navigation) -> Unit,
) {
    val content = LocalContext.current
    // The fixed key starts collection once, when the screen enters composition, and recomposition
    // does not restart it, so a different flow passed in later is not collected.
    LaunchedEffect(key1 = "side-effects_key") {
        // With a null flow nothing is collected and the effect ends at once.
        flow?.onEach { effect ->
            when (effect) {
                is AllAboutScooterContract.Effect.Navigation -> onNavigationRequested(effect)
                is AllAboutScooterContract.Effect.ShowToast -> content.showToast(effect.message, Toast.LENGTH_SHORT)
            }
        }?.collect()
    }
    // The Scaffold's padding is applied to the content so it stays below the top bar.
    Scaffold(topBar = {
        AtherTopAppBar(
            titleText = "All about your scooter",
            onBackClick = { onEventSent(AllAboutScooterContract.Event.OnBackClick) },
        )
    }) { padding ->
        AllAboutScooterView(modifier = Modifier.padding(padding), onEvent = onEventSent)
    }
}
