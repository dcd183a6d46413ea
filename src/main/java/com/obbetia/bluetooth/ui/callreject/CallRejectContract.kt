/*
 * Defines the messages between the call-reject screen and its view model: the screen sends Event
 * values, the view model keeps State and emits Effect values, and the screen passes Navigation
 * effects to its navigation callback.
 */
package com.obbetia.bluetooth.ui.callreject

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class CallRejectContract {
    sealed class Event : ViewEvent {
        object OnBackPress : Event()

        object onResetClicked : Event()
        /**
         * Carries the text to store as the new reject message.
         */
        data class onSaveClicked(val message: String) : Event()
    }

    data class State(
        val callRejectMessage: String,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        data class ShowToast(val message: String) : Effect()
        data class Error(val errorMessage: String? = null) : Effect()
        data class ShowProgress(val showProgress: Boolean = true) : Effect()


        sealed class Navigation : Effect() {
            object OnBackPress : Navigation()


            object onSaveClicked : Navigation()

        }

    }
}
