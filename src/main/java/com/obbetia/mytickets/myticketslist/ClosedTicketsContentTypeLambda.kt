/*
 * Adapts a per-ticket content type function into an index-based one over a fixed list.
 */
package com.obbetia.mytickets.myticketslist

import com.midetia.coronalite.dataModels.responseModels.Ticket

class ClosedTicketsContentTypeLambda(
    private val contentType: (item: Ticket) -> Any?,
    private val items: List<Ticket>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
