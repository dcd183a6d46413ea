/*
 * Builds a nested navigation graph for tickets with four screens: a ticket list, a conversation, a
 * reply and a report-issue screen. Each screen gets a deep link and a Hilt view model scoped to
 * its own back stack entry. The NavController extensions build the routes that these destinations
 * match. Clicks that move between screens go to callbacks supplied by the caller, so the host
 * decides where they lead. Route arguments arrive as strings and are decoded before any number
 * conversion.
 */
package com.obbetia.mytickets.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.common.utils.decode
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationViewModel
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel
import com.obbetia.mytickets.myticketslist.MyTicketsListViewModel
import com.obbetia.mytickets.navigation.destinations.MyTicketConversationScreenDestination
import com.obbetia.mytickets.navigation.destinations.MyTicketListScreenDestination
import com.obbetia.mytickets.navigation.destinations.TicketReplyScreenDestination
import com.obbetia.navigation.Screen

/**
 * Route of the whole graph. navigateToTicketGraph lands on its start destination, the ticket list.
 */
const val TICKET_GRAPH_ROUTE_PATTERN = "ticket_graph"

fun NavController.navigateToTicketGraph(navOptions: NavOptions? = null) =
    this.navigate(TICKET_GRAPH_ROUTE_PATTERN, navOptions)

fun NavController.navigateToTicketConversation(ticketId: String, ticketSubject: String) {
    // With launchSingleTop, a conversation that is already on top of the back stack is reused
    // instead of pushed again.
    navigate(Screen.TicketConversation.createRoute(ticketId, ticketSubject)) {
        launchSingleTop = true
    }
}

fun NavController.navigateToReportIssueScreen(ticketId: String? = null, selfServData: String? = null) {
    // A null ticket id becomes "0" and null self-service data becomes an empty string, so
    // createRoute always gets non-null text. The "0" later decodes to 0L, not null.
    navigate(Screen.TicketReportIssue.createRoute(ticketId ?: "0", selfServData ?: "")) {
        launchSingleTop = true
    }
}

fun NavController.navigateToTicketReplyScreen(ticketId: String) {
    navigate(Screen.TicketReply.createRoute(ticketId)) {
        launchSingleTop = true
    }
}

fun NavGraphBuilder.ticketGraph(
    onBackClick: () -> Unit,
    onTicketCreationSuccess: () -> Unit,
    onConversationClick: (ticketId: String, ticketSubject: String) -> Unit,
    onAddButtonClick: (ticketId: String) -> Unit
) {
    navigation(
        startDestination = Screen.Ticket.route,
        route = TICKET_GRAPH_ROUTE_PATTERN
    ) {

        // Passing navBackStackEntry to hiltViewModel ties the list view model to this entry, so it
        // lives until the entry is popped.
        composable(
            route = Screen.Ticket.route,
            deepLinks = listOf(navDeepLink {
                uriPattern = Screen.Ticket.deepLink
            })
        ) { navBackStackEntry ->
            MyTicketListScreenDestination(hiltViewModel<MyTicketsListViewModel>(navBackStackEntry),
                onBackClick, onConversationClick = onConversationClick)
        }

        composable(
            route = Screen.TicketConversation.route,
            arguments = listOf(navArgument("ticketId") {
                type = NavType.StringType
            }),
            deepLinks = listOf(navDeepLink {
                uriPattern = Screen.TicketConversation.deepLink
            })
        ) { navBackStackEntry ->

            val ticketConversationViewModel: MyTicketConversationViewModel =
                hiltViewModel(navBackStackEntry)
            // The conversation screen is composed only when the entry carries an arguments bundle.
            navBackStackEntry.arguments?.let {
                // A missing id gives 0L. A present id goes through toLong, so "42" gives 42L, but
                // non-numeric text throws NumberFormatException.
                val ticketId =
                    it.getString("ticketId")?.decode()?.toLong() ?: 0L
                // getString may return null, and toString turns that into the text "null", which
                // is then decoded.
                val ticketSubject =
                    it.getString("ticketSubject").toString().decode()

                MyTicketConversationScreenDestination(
                    ticketConversationViewModel, ticketId, ticketSubject, onBackClick, onAddButtonClick
                )
            }
        }

        composable(
            route = Screen.TicketReply.route,
            arguments = listOf(navArgument("ticketId") {
                type = NavType.StringType
            }),
            deepLinks = listOf(navDeepLink {
                uriPattern = Screen.TicketReply.deepLink
            })
        ) { navBackStackEntry ->
            val ticketConversationViewModel: ReplyTicketConversationViewModel =
                hiltViewModel(navBackStackEntry)
            // toLongOrNull gives null for a missing or non-numeric id, and that null is passed on
            // to the reply screen.
            val ticketId =
                navBackStackEntry.arguments?.getString("ticketId")?.decode()
                    ?.toLongOrNull()


            // No self-service data is passed here. The report-issue destination below reuses this
            // same screen and view model type and adds it.
            TicketReplyScreenDestination(
                ticketConversationViewModel,
                ticketId,
                onBackClick = onBackClick,
                onTicketCreationSuccess = onTicketCreationSuccess
            )
        }

        // This destination reuses the reply screen. Its ticket id is 0 when it is reached through
        // navigateToReportIssueScreen without an id.
        composable(
            route = Screen.TicketReportIssue.route,
            arguments = listOf(navArgument("ticketId") {
                type = NavType.StringType
            }),
            deepLinks = listOf(navDeepLink {
                uriPattern = Screen.TicketReportIssue.deepLink
            })
        ) { navBackStackEntry ->
            val ticketConversationViewModel: ReplyTicketConversationViewModel =
                hiltViewModel(navBackStackEntry)
            val ticketId =
                navBackStackEntry.arguments?.getString("ticketId")?.decode()
                    ?.toLongOrNull()
            // Read under the key "selfServUserData" and decoded. It stays null when the bundle or
            // the key is absent.
            val selfServData: String? = navBackStackEntry.arguments?.getString("selfServUserData")?.decode()

            TicketReplyScreenDestination(
                ticketConversationViewModel,
                ticketId,
                selfServData,
                onBackClick = onBackClick,
                onTicketCreationSuccess = onTicketCreationSuccess
            )
        }
    }
}
