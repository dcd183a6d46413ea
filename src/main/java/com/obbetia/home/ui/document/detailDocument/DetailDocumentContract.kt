/*
 * Defines the state, user events and one-shot effects exchanged between the document detail screen
 * and its view model, covering back navigation and a confirm-to-delete bottom sheet with a loading
 * flag.
 */
package com.obbetia.home.ui.document.detailDocument

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class DetailDocumentContract {

    /**
     * imageKey identifies the document passed to the delete call, and deleteBottomSheetText is the
     * sheet's message, which is swapped for an error line when deletion fails.
     */
    data class State(
        val title: String,
        val showBottomSheet: Boolean,
        val token: String,
        val loading: Boolean,
        val imageKey : Int,
        val deleteBottomSheetText : String
    ) :
        ViewState {
        companion object {
            /** Empty document, no sheet, not loading: the state before a document is shown. */
            fun initialState() = State("", false, "", false, 0, "")
        }
    }


    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            data object Back : Navigation()
        }

        class ShowToast(val message : String) : Effect()
    }

    sealed class Event : ViewEvent {

        data object Loading : Event()
        data object StopLoading : Event()

        sealed class Button : Event() {
            data object OnBackClicked : Button()
            data object OnDeleteIconClicked : Button()
            data object OnDeleteClicked : Button()
        }

        data object OnBottomSheetDismissed : Event()

    }

}
