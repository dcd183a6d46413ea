/*
 * Defines the pair screen's view state, the user events the screen sends and the side effects sent
 * back to it.
 */
package com.obbetia.bluetooth.ui.pair

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class PairContract {
    data class State(
        val hasScooterBT: Boolean
    ) : ViewState

    sealed class Event: ViewEvent {
        data object AddAScooterClicked : Event()
        data object AddADeviceClicked : Event()
        data object OnBackPress: Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * Each navigation effect shares its event's name, and PairViewModel maps each of those
         * events to it one-to-one.
         */
        sealed class Navigation : Effect() {
            data object AddAScooterClicked : Navigation()
            data object AddADeviceClicked : Navigation()
            data object OnBackPress: Navigation()

        }
        class ShowToast(val message: String): Effect()
    }
}
