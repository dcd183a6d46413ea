/*
 * Renders the scooter over-the-air update screen: a Scaffold with a small top bar and a body drawn
 * by OTACardView from the caller's state. User actions leave through onEvent, and the back button
 * sends BackButtonClicked. A one-time effect collects the optional effect flow. Navigation effects
 * go to onNavigationRequested, Error, ShowToast and ShowProgress effects update local progress and
 * message state, and DataLoaded effects are ignored.
 */
package com.obbetia.account.ui.scooterOTAUpdates.composable

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAContract
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ScooterOTAScreen(
    state: ScooterOTAContract.State,
    onEvent: (ScooterOTAContract.Event) -> Unit,
    flow: Flow<ScooterOTAContract.Effect>?,
    onNavigationRequested: (ScooterOTAContract.Effect.Navigation) -> Unit
) {
    // Set from ShowProgress effects and cleared whenever an Error effect arrives.
    var progress by remember { mutableStateOf(false) }
    // Holds the text of the latest Error or ShowToast effect, whichever came last.
    var errorMsg by remember { mutableStateOf("") }
    val context = LocalContext.current

    // The constant key starts collection once, when the screen enters composition. Recomposing
    // with a different flow does not restart it.
    LaunchedEffect("side-effects_key") {
        // If flow is null, the safe calls skip collect, so no effects are handled.
        flow?.onEach { effect ->
            when (effect) {
                is ScooterOTAContract.Effect.Navigation -> onNavigationRequested(effect)
                is ScooterOTAContract.Effect.DataLoaded -> Unit
                is ScooterOTAContract.Effect.Error -> {
                    progress = false
                    // A null errorMessage falls back to the generic resource string.
                    errorMsg = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
                is ScooterOTAContract.Effect.ShowToast -> {
                    errorMsg = effect.message
                }

                is ScooterOTAContract.Effect.ShowProgress -> {
                    progress = effect.showProgress
                }
            }
        }?.collect()
    }

    Scaffold(topBar = {
        AtherTopAppBar(
            modifier = Modifier.background(AtherColorTokens.Background.neutral),
            options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
            titleText = stringResource(R.string.dashboard_ota),
            onBackClick = { onEvent(ScooterOTAContract.Event.BackButtonClicked) },
        )
    },) {
        // Applies the Scaffold's inner padding so the card sits below the top bar.
        OTACardView(modifier = Modifier.padding(it), state = state)
    }
}
