/*
 * Holds two composable lambdas as shared single instances: one draws a shimmer placeholder card
 * for a lazy list item index, the other previews the conversation view for a resolved ticket.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    object MyTicketConversationViewKt {

        internal val lambda_1: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
            ShimmerCardView(index)
        }

        /**
         * Sets ticketStatus after construction, which its var field allows; the view's callback
         * ignores its argument.
         */
        internal val lambda_2: @Composable () -> Unit = {
            val state = MyTicketConversationContract.State()
            state.ticketStatus = "Resolved"
            TicketConversationView(state = state) { _ -> }
        }
    }
}
