/*
 * Wires the conversation view model into its content composable. The ticket id and subject pass
 * straight through. The current view state, effect stream and event sink come from the view model.
 * Navigation effects become the caller's callbacks.
 */
package com.obbetia.mytickets.navigation.destinations

import androidx.compose.runtime.Composable
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContent
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel

@Composable
fun MyTicketConversationScreenDestination(
    viewModel: MyTicketConversationViewModel,
    ticketId: Long,
    ticketSubject: String,
    onBackClick: () -> Unit,
    onAddButtonClick: (String) -> Unit,
) {

    MyTicketConversationContent(
        ticketId,
        ticketSubject,
        viewModel.viewState.value,
        viewModel.effect,
        viewModel::setEvent,
        onNavigationRequested = {
            when (it) {
                is MyTicketConversationContract.Effect.Navigation.AddButtonItemClicked -> onAddButtonClick(
                    it.ticketId
                )

                // Back carries no data, so it is matched by equality rather than by type check.
                MyTicketConversationContract.Effect.Navigation.Back -> onBackClick()
            }
        })

}
