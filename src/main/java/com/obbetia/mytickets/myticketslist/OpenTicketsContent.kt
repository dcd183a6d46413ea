/*
 * Wraps a ticket list as an index-based item composable for a lazy list of open tickets.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.midetia.coronalite.dataModels.responseModels.Ticket

/**
 * Passes true where the closed list passes false, and an index outside items throws.
 */
fun openTicketsContent(
    items: List<Ticket>,
    onEvent: (event: MyTicketsListContract.Event) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    TicketItemView(true, items[index], onEvent)
}
