/*
 * Loads and pages the current user's open and closed support tickets for a tickets list screen,
 * keeping the two lists apart. Creating the view model starts a first-page request for each
 * status. Later pages are requested through load-more events. Each request's flow result is merged
 * into an in-memory buffer for its status. The view state then receives that buffer along with its
 * loading, last-page and page-number flags. Back and item-click events only log analytics and emit
 * navigation effects.
 */
package com.obbetia.mytickets.myticketslist

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.ticketrepo.TicketRepo
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.Ticket
import com.midetia.coronalite.services.CoronaliteServices
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MyTicketsListViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val ticketRepo: TicketRepo,
    @Named("base-url-ather") private val baseUrl: String
) :
    BaseViewModel<
            MyTicketsListContract.State,
            MyTicketsListContract.Event,
            MyTicketsListContract.Effect>(app) {

    /**
     * Every open-ticket page loaded so far, in arrival order; cleared whenever page 1 is requested
     * again.
     */
    private val openTicketList = mutableListOf<Ticket>()
    /**
     * The closed-ticket buffer, kept by the same rules as the open-ticket list.
     */
    private val closedTicketTicket = mutableListOf<Ticket>()

    /**
     * Both first-page loads start together as soon as the view model exists.
     */
    init {
        getAllTickets("Open", 1)
        getAllTickets("Closed", 1)
    }

    /**
     * Both loading flags start true, so the screen shows loading before either first response
     * arrives.
     */
    override fun setInitialState() = MyTicketsListContract.State(
        isOpenTicketsLoading = true,
        isClosedTicketsLoading = true,
        openTicketsList = emptyList(),
        closedTicketsList = emptyList()
    )

    override fun handleEvents(event: MyTicketsListContract.Event) {
        when (event) {
            MyTicketsListContract.Event.BackButtonClicked -> {
                setEffect { MyTicketsListContract.Effect.Navigation.Back }
            }
            is MyTicketsListContract.Event.TicketListItemClicked -> {
                // Any status other than exactly "Open" is logged under the closed-ticket event.
                if (event.ticket.ticketStatus == "Open") {
                    logAnalyticEvent("ticket_status_open_ticket_details_clicked")
                } else {
                    logAnalyticEvent("ticket_status_closed_ticket_details_clicked")
                }
                setEffect {
                    MyTicketsListContract.Effect.Navigation.NavigateToTicketConversation(
                        event.ticket
                    )
                }
            }
            is MyTicketsListContract.Event.LoadMoreItem -> {
                if (event.isOpenTickets) {
                    logAnalyticEvent("my_tickets_open_ticket_view_clicked")
                    // The page number is raised in state before the request is sent; the error
                    // branch of getAllTickets rolls it back.
                    val pageNo = viewState.value.openTicketsPageNumber + 1
                    setState {
                        copy(isOpenTicketsLoadMoreCalled = true, openTicketsPageNumber = pageNo)
                    }
                    getAllTickets("Open", pageNo)
                } else {
                    logAnalyticEvent("my_tickets_closed_ticket_view_clicked")
                    val pageNo = viewState.value.closedTicketsPageNumber + 1
                    setState {
                        copy(isClosedTicketsLoadMoreCalled = true, closedTicketsPageNumber = pageNo)
                    }
                    getAllTickets("Closed", pageNo)
                }
            }
        }
    }

    private fun getAllTickets(status: String, pageNumber: Int) {
        // The server URL and logging are set on the shared CoronaliteServices object before every
        // request.
        CoronaliteServices.setServerURL(baseUrl)
        CoronaliteServices.printLogsData(true)
        viewModelScope.launch {
            val params = getAllTicketParams(status, pageNumber)
            if (status == "Open") {
                // The first page starts a fresh list
                if (pageNumber == 1) {
                    setState {
                        copy(isOpenTicketsLoading = true, openTicketsList = emptyList())
                    }
                    // Clearing the buffer here keeps a fresh first load from appending to tickets
                    // left from an earlier load.
                    openTicketList.clear()
                }
                ticketPageLogEvent("open_tickets_paging_api_call", pageNumber)
                // Only the open-ticket branch waits one second before requesting; the closed
                // branch calls the repo at once.
                delay(1000)
                // launchIn collects the flow in a separate coroutine, so this launch block ends
                // without waiting for the result.
                ticketRepo.getAllTickets(params).onEach {
                    when (it) {
                        Result.Loading -> Unit
                        is Result.Success -> openTicketSuccess(it.data)
                        is Result.Error -> {
                            // On failure the list is emptied and loading stops. A failed page
                            // above 1 steps the counter back, so the next load-more asks for the
                            // same page again; for example, page 3 failing sets the counter back
                            // to 2.
                            setState {
                                copy(
                                    isOpenTicketsLoading = false,
                                    openTicketsList = emptyList(),
                                    isOpenTicketsLoadMoreCalled = false,
                                    openTicketsPageNumber = if (pageNumber > 1) pageNumber - 1 else openTicketsPageNumber
                                )
                            }
                            setEffect { MyTicketsListContract.Effect.ShowToast(it.errorMessage) }
                        }
                    }
                }.launchIn(viewModelScope)
            } else {
                // The first page starts a fresh list
                if (pageNumber == 1) {
                    setState {
                        copy(isClosedTicketsLoading = true, closedTicketsList = emptyList())
                    }
                    closedTicketTicket.clear()
                }
                ticketPageLogEvent("closed_tickets_paging_api_call", pageNumber)
                ticketRepo.getAllTickets(params).onEach {
                    when (it) {
                        Result.Loading -> Unit
                        is Result.Success -> closedTicketSuccess(it.data)
                        is Result.Error -> {
                            setState {
                                copy(
                                    isClosedTicketsLoading = false,
                                    closedTicketsList = emptyList(),
                                    isClosedTicketsLoadMoreCalled = false,
                                    closedTicketsPageNumber = if (pageNumber > 1) pageNumber - 1 else closedTicketsPageNumber
                                )
                            }
                            setEffect { MyTicketsListContract.Effect.ShowToast(it.errorMessage) }
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }

    }

    private fun openTicketSuccess(openTickets: AllTickets) {
        // If the response has no data or no tickets, the let block is skipped and the state is not
        // updated, so the loading flags stay as they were.
        openTickets.data?.tickets?.let {
            if (it.isNotEmpty()) {
                openTicketList.addAll(it)
            }
            // Despite its name, this value is stored as the last-page flag. With the page size of
            // 30, a full page of 30 leaves the flag false. A page of 12, or an empty page, sets it
            // true.
            val hasMoreTickets = it.isEmpty() || it.size % 30 != 0
            setState {
                copy(
                    isOpenTicketsLoading = false,
                    openTicketsList = openTicketList,
                    isLastPageForOpenTickets = hasMoreTickets,
                    isOpenTicketsLoadMoreCalled = false
                )
            }
        }
    }

    private fun closedTicketSuccess(closedTickets: AllTickets) {
        closedTickets.data?.tickets?.let {
            if (it.isNotEmpty()) {
                closedTicketTicket.addAll(it)
            }
            // The same last-page rule as for open tickets: an empty page or a size that is not a
            // multiple of 30 marks the closed list as finished.
            val hasMoreTickets = it.isEmpty() || it.size % 30 != 0
            setState {
                copy(
                    isClosedTicketsLoading = false,
                    closedTicketsList = closedTicketTicket,
                    isLastPageForClosedTickets = hasMoreTickets,
                    isClosedTicketsLoadMoreCalled = false
                )
            }
        }

    }

    private fun ticketPageLogEvent(eventName: String, pageNo: Int) {
        // The page number is sent as a string under the "page_no" parameter.
        logAnalyticEvent(eventName, customParam = hashMapOf("page_no" to pageNo.toString()))
    }

    /**
     * The status is lowercased before it is sent, so "Open" goes out as "open". The fixed page
     * size of 30 is the number the success handlers test against, and index is the page number.
     */
    private fun getAllTicketParams(status: String, index: Int) = AllTicketsParameters(
        ticketRepo.getUserId(),
        "",
        status.lowercase(),
        "",
        30,
        index
    )
}
