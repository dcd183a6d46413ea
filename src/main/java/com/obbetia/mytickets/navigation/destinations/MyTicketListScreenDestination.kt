/*
 * Binds the ticket list view model to the list screen and maps its navigation effects onto the two
 * callbacks supplied by the caller.
 */
package com.obbetia.mytickets.navigation.destinations

import androidx.compose.runtime.Composable
import com.obbetia.mytickets.myticketslist.MyTicketsListContract
import com.obbetia.mytickets.myticketslist.MyTicketsListScreen
import com.obbetia.mytickets.myticketslist.MyTicketsListViewModel

@Composable
fun MyTicketListScreenDestination(
    viewModel: MyTicketsListViewModel,
    onTicketScreenBackClick: () -> Unit,
    onConversationClick: (ticketId: String, ticketSubject: String) -> Unit
) {
    MyTicketsListScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = {
            when (it) {
                is MyTicketsListContract.Effect.Navigation.NavigateToTicketConversation -> onConversationClick(
                    it.ticket.ticketId.toString(), it.ticket.ticketSubject.toString()
                )
                MyTicketsListContract.Effect.Navigation.Back -> onTicketScreenBackClick()
            }
        }
    )
}
