/*
 * Shows the know-more screen with a Hilt-provided view model: the screen reads its state, collects
 * its effects and sends events back, and its only navigation effect, Back, is passed up to the
 * caller's onBackClick.
 */
package com.obbetia.ci.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreViewModel
import com.obbetia.ci.ui.knowMoreView.composables.CIKnowMoreScreen

@Composable
internal fun CIKnowMoreViewDestination(
    onBackClick: () -> Unit,
) {
    // The current viewState value is read during composition, so the screen recomposes when the
    // view model replaces that state.
    val viewModel: CIKnowMoreViewModel = hiltViewModel<CIKnowMoreViewModel>()
    CIKnowMoreScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = remember(onBackClick) {
            { navigationEffect ->
                when (navigationEffect) {
                    CIKnowMoreContract.Effect.Navigation.Back -> {
                        onBackClick.invoke()
                    }
                }
            }
        }
    )
}
