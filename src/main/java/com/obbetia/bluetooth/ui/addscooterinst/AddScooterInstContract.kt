/*
 * Declares the state, user events and one-shot effects for the add-scooter instruction screen. The
 * view model turns each event into a state copy or an effect, and the Navigation subclasses are
 * the effects that lead away from the screen.
 */
package com.obbetia.bluetooth.ui.addscooterinst

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class AddScooterInstContract {
    /**
     * showBottomSheet controls the first-visit instruction sheet.
     */
    data class State(
        val instruction: String,
        val showBottomSheet: Boolean,
    ) : ViewState

    sealed class Event : ViewEvent {

        data object GetStartedPress : Event()
        data object OnBackPress : Event()
        data object OnBottomSheetOkayClicked : Event()
    }

    sealed class Effect : ViewSideEffect {
        data class ShowProgress(val showProgress: Boolean = true) : Effect()
        data class ShowToast(val message: String) : Effect()
        data class Error(val errorMessage: String? = null) : Effect()

        sealed class Navigation : Effect() {
            data object OnBackPress : Navigation()
            data object GetStarted : Navigation()
        }

    }
}
