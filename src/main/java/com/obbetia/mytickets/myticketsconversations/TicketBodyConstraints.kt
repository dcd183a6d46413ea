/*
 * Builds the constraint block that places a ticket body between the subject above it and a button
 * below it.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The height stretches to fill the gap between the subject and the button. The final linkTo
 * replaces the parent start and end links, aligning the body with the subject's edges, and its
 * bias of 0 holds the body to the start side.
 */
internal fun ticketBodyConstraints(
    ticketSubject: ConstrainedLayoutReference,
    buttonView: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(ticketSubject.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(buttonView.top)
    height = Dimension.fillToConstraints
    linkTo(ticketSubject.start, ticketSubject.end, 0.dp, 0.dp, bias = 0f)
}
