/*
 * Wraps a controller as a callback that opens the ticket reply screen for the given log id.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.mytickets.navigation.navigateToTicketReplyScreen

private class TicketReplyNavAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(logId: String) = navController.navigateToTicketReplyScreen(logId)
}
