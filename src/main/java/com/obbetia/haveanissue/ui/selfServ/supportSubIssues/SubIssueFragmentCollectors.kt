package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import com.obbetia.haveanissue.utils.hideKeyboard
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the solution list and its expanded row in step with the view model; suspends while the
 * fragment collects.
 */
suspend fun collectSubIssueUpdates(fragment: SubIssueFragment) = coroutineScope {
    launch { SolutionListCollection(fragment).invoke() }
    launch { ListItemClickCollection(fragment).invoke() }
}

/**
 * Once feedback is accepted the keyboard opened for the free-text answer is put away.
 */
suspend fun collectFeedbackUpdates(fragment: SubIssueFragment) {
    fragment.viewModel.showSuccessFeedback.observe(fragment.viewLifecycleOwner) { success ->
        if (success == true) fragment.view?.hideKeyboard()
    }
}

/**
 * Progress dialog and error toasts for the loads and feedback calls.
 */
suspend fun collectPopupEvents(fragment: SubIssueFragment) {
    IssueCategoryAction(fragment).invoke()
}

suspend fun whatsAppClickEvent(fragment: SubIssueFragment) {
    WhatsappChatClickAction(fragment).invoke()
}
