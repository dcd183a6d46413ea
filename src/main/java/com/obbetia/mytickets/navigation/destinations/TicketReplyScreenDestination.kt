/*
 * Shows the reply screen for a ticket. Optional user details are first rebuilt from a JSON string
 * with Gson. The view model's state, effects and event sink are then forwarded to the screen. A
 * successful ticket creation and going back each trigger their matching callback.
 */
package com.obbetia.mytickets.navigation.destinations

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationScreen
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

@Composable
fun TicketReplyScreenDestination(
    viewModel: ReplyTicketConversationViewModel,
    ticketId: Long? = null,
    userDetailsJson: String? = null,
    onBackClick: () -> Unit,
    onTicketCreationSuccess: () -> Unit
) {

    // Stays null when no JSON was given or parsing failed, and the screen then receives null
    // details.
    var userDetails: SelfServeUserDetails? = null

    if (userDetailsJson != null) {
        try {
            val gowr: Gson = Gson()
            userDetails = gowr.fromJson(userDetailsJson,SelfServeUserDetails::class.java)
        }
        catch (e:JsonSyntaxException){
            Timber.e(e)
        }
    }

    // The ticket id is passed on unchanged, including the null default when none was supplied.
    ReplyTicketConversationScreen(
        ticketId = ticketId,
        state = viewModel.viewState.value,
        flow = viewModel.effect,
        details = userDetails,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = {
            when (it) {
                is ReplyTicketConversationContract.Effect.Navigation.TicketCreationSuccessNav -> {
                    onTicketCreationSuccess()
                }
                ReplyTicketConversationContract.Effect.Navigation.Back -> {
                    onBackClick()
                }
                is ReplyTicketConversationContract.Effect.Navigation.PickerPopupSelectedItem -> {

                }
            }
        }

    )

}
