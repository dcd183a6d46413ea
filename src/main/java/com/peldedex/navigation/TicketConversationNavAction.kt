/*
 * Adapts a controller into a two-string callback that forwards the ticket id first and the screen
 * type second to the ticket conversation navigation.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.mytickets.navigation.navigateToTicketConversation

private class TicketConversationNavAction(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(ticketId: String, screenType: String) = navController.navigateToTicketConversation(ticketId, screenType)
}
