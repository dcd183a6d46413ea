/*
 * Declares the OTA screen's contract: one-shot effects (toast, progress, back navigation, data
 * loaded, error), a single back-click event, and the state the card reads.
 */
package com.obbetia.account.ui.scooterOTAUpdates

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class ScooterOTAContract {
    sealed class Effect : ViewSideEffect {
        data class ShowToast(val message: String):Effect()
        data class ShowProgress(val showProgress: Boolean = true):Effect()

        sealed class Navigation : Effect() {
            data object Back:Navigation()
        }
        data class DataLoaded(val message: String = ""):Effect()
        data class Error(val errorMessage : String? = null):Effect()

    }

    sealed class Event : ViewEvent {
        data object BackButtonClicked : Event()
    }

    /**
     * Both fields are required; the view model's initial state supplies false and an empty
     * version.
     */
    data class State(
        val updateAvailable: Boolean,
        val softwareVersion: String
    ):ViewState
}
