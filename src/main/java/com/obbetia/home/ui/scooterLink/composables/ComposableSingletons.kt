/*
 * Holds a fixed composable lambda that draws NoScooterLinkView from the contract's initial state,
 * with a bare Modifier and an event handler that discards everything, so the view renders without
 * a view model.
 */
package com.obbetia.home.ui.scooterLink.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.home.ui.scooterLink.ScooterLinkContract

object ComposableSingletons {

    object NoScooterLinkViewKt {

        /**
         * Shows [NoScooterLinkView] in its initial state, ignoring all events.
         */
        internal val lambda1: @Composable () -> Unit = {
            com.obbetia.home.ui.scooterLink.composables.NoScooterLinkView(
                modifier = Modifier,
                state = ScooterLinkContract.State.initialState,
                onEvent = {  })
        }
    }
}
