/*
 * Passes each list-click position from the view model to a ListItemClickCollector, suspending
 * while collection runs.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

class ListItemClickCollection(
    private val fragment: SubIssueFragment
) {
    suspend fun invoke() {
        fragment.viewModel.listItemClick.collect(
            ListItemClickCollector(fragment)
        )
    }
}
