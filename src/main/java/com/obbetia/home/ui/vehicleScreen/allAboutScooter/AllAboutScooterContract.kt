/*
 * Events are incoming clicks, and the view model answers each one with a Navigation effect.
 * ShowToast carries a message, and State holds only a loading flag.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class AllAboutScooterContract {
    sealed class Event : ViewEvent {
        data object VehicleManualClick : Event()
        data object WarrantyClick : Event()
        data object OnBackClick : Event()
    }

    data class State(
        val loading: Boolean
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object WarrantyClicked : Navigation()
            data object VehicleManualClicked : Navigation()
            data object Back : Navigation()
        }

        /**
         * Not a data class, so two toasts with the same message do not compare as equal.
         */
        class ShowToast(val message: String) : Effect()
    }
}
