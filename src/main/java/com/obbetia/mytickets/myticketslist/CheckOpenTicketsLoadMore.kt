package com.obbetia.mytickets.myticketslist

/**
 * Verify if the load more should be called or not.
 * @param firstVisibleItemIndex the item index reported by the list while scrolling.
 * @param uiState : My tickets list screen state
 * @param onEvent : To handle events from UI
 */
fun checkOpenTicketsLoadMore(
    firstVisibleItemIndex: Int?,
    uiState: MyTicketsListContract.State,
    onEvent: (event: MyTicketsListContract.Event) -> Unit
) {
    // Skips when a request is already pending, the last page is reached, or no index is reported.
    if (uiState.isOpenTicketsLoadMoreCalled.not() &&
        uiState.isLastPageForOpenTickets.not() &&
        firstVisibleItemIndex != null
    ) {
        // Request the next page each time the index completes a block of 30 items
        if ((firstVisibleItemIndex + 1).mod(30) == 0) {
            // True selects the open tickets list.
            onEvent(MyTicketsListContract.Event.LoadMoreItem(true))
        }
    }
}
