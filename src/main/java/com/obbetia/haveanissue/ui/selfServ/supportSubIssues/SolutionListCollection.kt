/*
 * Passes each solution list from the view model to a SolutionListCollector, suspending while
 * collection runs.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

class SolutionListCollection(
    private val fragment: SubIssueFragment
) {
    suspend fun invoke() {
        fragment.viewModel.solutionList.collect(
            SolutionListCollector(fragment)
        )
    }
}
