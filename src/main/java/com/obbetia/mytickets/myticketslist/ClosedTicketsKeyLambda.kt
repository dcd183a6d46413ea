/*
 * Turns a per-ticket key function into an index-based key lookup over the given list.
 */
package com.obbetia.mytickets.myticketslist

import com.midetia.coronalite.dataModels.responseModels.Ticket

class ClosedTicketsKeyLambda(
    private val key: (item: Ticket) -> Any,
    private val items: List<Ticket>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
