/*
 * Pushes each non-null solution list into the sub-issue list adapter. A null list or a missing
 * adapter leaves the screen unchanged.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution

class SolutionListCollector(
    private val fragment: SubIssueFragment
) : kotlinx.coroutines.flow.FlowCollector<List<SubIssuesSolution>?> {
    override suspend fun emit(value: List<SubIssuesSolution>?) {
        value?.let { solutionList ->
            fragment.subIssuesListAdapter?.setListItems(solutionList)
        }
    }
}
