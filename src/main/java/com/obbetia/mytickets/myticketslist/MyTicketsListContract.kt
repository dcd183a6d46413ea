/*
 * Defines the state, user events and one-shot effects of a screen showing two ticket lists, open
 * and closed, each with its own loading flag, items, last-page marker and page counter.
 */
package com.obbetia.mytickets.myticketslist

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.midetia.coronalite.dataModels.responseModels.Ticket

class MyTicketsListContract {

    /**
     * Both loading flags start true and both page counters start at 1; the load-more flags and
     * page numbers are var, so they can change without copying the state.
     */
    data class State(
        val isOpenTicketsLoading : Boolean = true,
        val isClosedTicketsLoading : Boolean = true,
        val openTicketsList : List<Ticket> = emptyList(),
        val closedTicketsList : List<Ticket> = emptyList(),
        val isLastPageForOpenTickets : Boolean = false,
        val isLastPageForClosedTickets : Boolean = false,
        var isOpenTicketsLoadMoreCalled : Boolean = false,
        var isClosedTicketsLoadMoreCalled : Boolean = false,
        var openTicketsPageNumber : Int = 1,
        var closedTicketsPageNumber : Int = 1
    ): ViewState

    sealed class Event: ViewEvent {
        object BackButtonClicked: Event()
        class TicketListItemClicked(val ticket: Ticket): Event()
        /**
         * True requests the next page of open tickets, false of closed ones.
         */
        class LoadMoreItem(val isOpenTickets : Boolean): Event()
    }

    sealed class Effect: ViewSideEffect {
        class ShowToast(val message: String): Effect()
        class Error(val errorMessage: String? = null): Effect()
        sealed class Navigation : Effect() {
            object Back : Navigation()
            class NavigateToTicketConversation(val ticket: Ticket) : Navigation()
        }
    }
}
