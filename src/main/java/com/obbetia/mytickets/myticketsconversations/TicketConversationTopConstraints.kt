/*
 * A constraint block that pins an element to the top and both sides of its parent.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.constraintlayout.compose.ConstrainScope

internal val TicketConversationTopConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
