/*
 * Drives the ticket conversation screen: UI events arrive through handleEvents, which updates the
 * screen State with setState and emits one-off Effects such as navigation and toasts. Receiving a
 * ticket stores its id and subject and starts a repository fetch whose Result flow is collected in
 * viewModelScope. Successes go to getTicketSuccess and failures become a toast. Closing is a
 * two-step flow: the close button only opens a confirmation popup, and its first button sends the
 * close request using the ticket id stored earlier. Both requests build their parameters from the
 * session's user id, so they suspend until that id is emitted.
 */
package com.obbetia.mytickets.myticketsconversations

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.designsystem.components.BottomSheetButtonViewClick
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.Effect
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.Event
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.State
import com.obbetia.repos.ticketrepo.TicketRepo
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * @param app: [Application]
 * @param ticketRepo: [TicketRepo]
 */
@HiltViewModel
class MyTicketConversationViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val sessionManager: SessionManager,
    private val ticketRepo: TicketRepo,
) : BaseViewModel<State, Event, Effect>(app) {

    /**
     * Loading starts as true, so the screen shows its loading state until the first fetch result
     * clears it.
     */
    override fun setInitialState() = State(isTicketConversationsLoading = true)

    override fun handleEvents(event: Event) {
        when (event) {
            Event.BackButtonClicked -> {
                setEffect {
                    Effect.Navigation.Back
                }
            }

            is Event.AddReplyButtonClicked -> {
                logAnalyticEvent("ticket_details_add_reply_clicked")
                setEffect {
                    Effect.Navigation.AddButtonItemClicked(
                        event.ticketId
                    )
                }
            }

            is Event.CloseTicketButtonClicked -> {
                logAnalyticEvent("ticket_details_close_ticket_clicked")
                // Only opens the confirmation popup; no request is sent until the user confirms
                // through CloseTicketPopupClick.
                setState { copy(showCloseTicketPopup = true) }
            }

            is Event.CloseTicketPopupClick -> {
                // The popup is dismissed whichever button was pressed, and only FIRST_BUTTON goes
                // on to close the ticket.
                setState { copy(showCloseTicketPopup = false) }
                if (event.bottomSheetButtonViewClick == BottomSheetButtonViewClick.FIRST_BUTTON) {
                    // Reads the id saved by OnTicketReceived; if no ticket has been received yet
                    // it is null, and no close request is made.
                    val ticketId = viewState.value.ticketId
                    ticketId?.let {
                        closeTicketApiCall(it)
                    }
                }
            }

            is Event.OnTicketReceived -> {
                // The id is saved in state before fetching so that a later close confirmation can
                // read it back from viewState.
                setState {
                    copy(
                        ticketId = event.ticketId,
                        ticketSubject = event.ticketSubject
                    )
                }
                getTicketConversations(event.ticketId)
            }
        }
    }

    /**
     * functions to fetch ticket details and conversations
     */
    private fun getTicketConversations(ticketId: Long) {
        // Clearing the list and setting loading first keeps a previous ticket's conversations from
        // showing while the new ones load.
        setState { copy(isTicketConversationsLoading = true, ticketConversationList = listOf()) }
        viewModelScope.launch {
            val ticketDetailsParams = getTicketDetailsParams(ticketId)
            // launchIn starts a separate coroutine in viewModelScope that collects the flow, while
            // the outer launch exists only to call the suspending parameter builder.
            ticketRepo.getTicketConversations(ticketDetailsParams)
                .onEach { result ->
                    when (result) {
                        is Result.Loading -> {
                        }

                        is Result.Success<TicketDetails> -> {
                            getTicketSuccess(result.data)
                        }

                        is Result.GenericError -> {
                            setState { copy(isTicketConversationsLoading = false) }
                            setEffect { Effect.ShowToast(result.errorMessage) }
                        }

                        is Result.CustomError -> {
                            // A CustomError body takes priority for the toast text, and
                            // errorMessage is used otherwise. isLoading is cleared on failure.
                            setState { copy(isTicketConversationsLoading = false) }
                            setEffect {
                                Effect.ShowToast(
                                    when (result.errorResponse) {
                                        is CustomError -> {
                                            (result.errorResponse as CustomError).errorMessage
                                        }

                                        else -> {
                                            result.errorMessage
                                        }
                                    }
                                )
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * function to handle ticket details response
     * @param ticketDetails : [TicketDetails]
     */
    fun getTicketSuccess(ticketDetails: TicketDetails) {
        // Loading is cleared only when both data and ticket are non-null; if either is null, no
        // state changes and isTicketConversationsLoading stays as it was. A null conversations
        // list or status keeps the current value, while ticketData is always replaced with the
        // received ticket.
        val conversationDetails = ticketDetails.data
        conversationDetails?.let { ticketData ->
            ticketData.ticket?.let { ticket ->
                setState { copy(isTicketConversationsLoading = false) }
                ticket.conversations?.let { conversations ->
                    setState { copy(ticketConversationList = conversations) }
                }
                ticket.ticketStatus?.let { ticketStatus ->
                    setState { copy(ticketStatus = ticketStatus) }
                }
                setState { copy(ticketData = ticket) }
            }
        }
    }

    /**
     * function to close ticket api call
     * @param ticketId: [Long]
     */
    private fun closeTicketApiCall(ticketId: Long) {
        viewModelScope.launch {
            val ticketRequestDetails = getTicketDetailsParams((ticketId))
            // Sends both the ticket path parameters built from the session user id and the fixed
            // status request body; the result flow is collected the same way as the conversation
            // fetch.
            ticketRepo.closeMyTicket(ticketRequestDetails, getCloseTicketParams())
                .onEach { result ->
                    when (result) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            logAnalyticEvent("close_ticket_api_success")
                            closeTicketSuccess(result.data)
                        }

                        is Result.Error -> {
                            // Every error variant shows its errorMessage directly, unlike the
                            // fetch, which prefers the text of a CustomError body.
                            logAnalyticEvent("close_ticket_api_failure")
                            setEffect {
                                Effect.ShowToast(result.errorMessage)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * function to handle close ticket api response
     * @param closeTicketResponse: [CloseTicketResponse]
     */
    fun closeTicketSuccess(closeTicketResponse: CloseTicketResponse) {
        // The status is switched locally to Closed without refetching, and only when the response
        // carries a message; a null message shows no toast and leaves the status unchanged.
        closeTicketResponse.message?.let {
            setEffect { Effect.ShowToast(it) }
            setState { copy(ticketStatus = "Closed") }
        }
    }

    /**
     * function to prepare ticket details and conversation api parameters
     * @param ticketId : [Long]
     * @return [TicketDetailsParameters]
     */
    private suspend fun getTicketDetailsParams(ticketId: Long): TicketDetailsParameters {
        // userIdFlow.first() suspends until the session emits a user id, which is why this is a
        // suspend call made inside the launched coroutine. page and private are sent empty.
        return TicketDetailsParameters(
            userId = sessionManager.userIdFlow.first(),
            ticketId = ticketId.toString(),
            page = "",
            private = ""
        )
    }

    /**
     * function to prepare close ticket api parameters
     * @return [CloseTicketRequest]
     */
    private fun getCloseTicketParams(): CloseTicketRequest {
        // The same status value is sent with every close request; the ticket itself is identified
        // by the separate details parameters.
        return CloseTicketRequest(status = "5")
    }
}
