/*
 * Animates a LazyListState to the index equal to the conversation count held in the contract
 * state.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToLastConversation(
    private val scrollState: LazyListState,
    private val state: MyTicketConversationContract.State
) {
     suspend fun scrollToEnd() {
        scrollState.animateScrollToItem(state.ticketConversationList.size, 0)
    }
}
