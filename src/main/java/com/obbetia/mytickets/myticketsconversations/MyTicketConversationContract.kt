/*
 * Defines the ticket conversation screen's contract: the UI state it renders, the user events sent
 * in, and the one-off effects sent back out for navigation, toasts and errors.
 */
package com.obbetia.mytickets.myticketsconversations

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.designsystem.components.BottomSheetButtonViewClick
import com.midetia.coronalite.dataModels.responseModels.Conversation
import com.midetia.coronalite.dataModels.responseModels.TicketData

class MyTicketConversationContract {

    /**
     * Loading starts true, so a fresh State renders as loading; only that flag is read-only, and
     * every other field can be changed in place.
     */
    data class State(
        val isTicketConversationsLoading: Boolean = true,
        var ticketConversationList: List<Conversation> = listOf(),
        var ticketStatus: String = "",
        var ticketData: TicketData? = null,
        var ticketId: Long? = null,
        var ticketSubject: String? = null,
        var showCloseTicketPopup: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {
        object BackButtonClicked : Event()
        /**
         * Carries the id as a String, while State and OnTicketReceived hold it as a Long.
         */
        class AddReplyButtonClicked(val ticketId: String) : Event()
        object CloseTicketButtonClicked : Event()
        class OnTicketReceived(val ticketId: Long, val ticketSubject: String) : Event()
        class CloseTicketPopupClick(val bottomSheetButtonViewClick: BottomSheetButtonViewClick) :
            Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            object Back : Navigation()
            class AddButtonItemClicked(val ticketId: String) : Navigation()
        }

        class ShowToast(val message: String) : Effect()
        /**
         * The message defaults to null when none is given.
         */
        class Error(val errorMessage: String? = null) : Effect()
    }
}
