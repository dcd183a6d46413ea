/*
 * Wraps a ticket list as an index-based item composable for a lazy list of closed tickets.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.midetia.coronalite.dataModels.responseModels.Ticket

/**
 * Passes false where the open list passes true, and an index outside items throws.
 */
fun closedTicketsContent(
    items: List<Ticket>,
    onEvent: (event: MyTicketsListContract.Event) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    TicketItemView(false, items[index], onEvent)
}
