/*
 * Applies a clicked position as the adapter's selection, then clears the click.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

class ListItemClickCollector(
    private val fragment: SubIssueFragment
) : kotlinx.coroutines.flow.FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value?.let { position ->
            fragment.subIssuesListAdapter?.setSelection(position)
            // A null value is skipped by the let above, so clearing never re-selects anything.
            fragment.viewModel.listItemClick.value = null
        }
    }
}
