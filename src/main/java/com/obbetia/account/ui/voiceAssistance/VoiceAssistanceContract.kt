/*
 * Defines the view state, incoming events and outgoing effects as types nested in one contract
 * class. State is an immutable data class, so each change produces a new instance. Event subtypes
 * are inputs, and only HandleParams carries data: an Alexa state and code pair. Effect subtypes
 * are outputs covering toasts, progress, errors, loaded data and navigation.
 */
package com.obbetia.account.ui.voiceAssistance

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.CommandType

class VoiceAssistanceContract {

    data class State(
        val isLinked: Boolean,
        val showSheet: Boolean,
        val alexaState: String,
        val alexaCode: String,
        val sheetType: SheetType,
        val isLoading: Boolean,
        val commandsList: List<CommandType>,
        val showCommandsList: Boolean
    ) : ViewState {
        companion object {
            /**
             * Starts unlinked, not loading, with empty Alexa strings and no commands, while
             * sheetType already holds AUTHORIZE_ALEXA with showSheet false.
             */
            val initialState = State(
                isLinked = false,
                showSheet = false,
                alexaState = "",
                alexaCode = "",
                sheetType = SheetType.AUTHORIZE_ALEXA,
                isLoading = false,
                commandsList = emptyList(),
                showCommandsList = false
            )
        }
    }

    sealed class Event : ViewEvent {
        data object OnBackPress : Event()
        data object HideSheet : Event()
        data object ConnectToAlexa : Event()
        data object GoToAlexa : Event()
        data object ShowCommandsList : Event()
        data class HandleParams(val alexaState: String, val alexaCode: String) : Event()
        data object UpdateAlexaStatus : Event()
        data object AuthorizeAlexa : Event()
    }

    sealed class Effect : ViewSideEffect {
        class ShowToast(val message: String) : Effect()
        class ShowProgress(val showProgress: Boolean = true) : Effect()
        class Error(val errorMessage: String? = null) : Effect()
        /**
         * The message defaults to an empty string but is nullable, so a reader must handle both
         * null and empty.
         */
        class DataLoaded(val message: String? = "") : Effect()
        /**
         * Being a sealed subclass of Effect lets a when expression match every navigation case in
         * one branch or each case separately.
         */
        sealed class Navigation : Effect() {
            class OpenURL(val url: String) : Navigation()
            data object Back : Navigation()
        }
    }
}
