/*
 * Applies each non-null SubIssues value to the screen. Its sub-sub-category name is copied into
 * the view model's user data, and the value is bound to the layout.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import com.obbetia.haveanissue.roomdb.entity.SubIssues

class SubIssueCollector(private val fragment: SubIssueFragment): kotlinx.coroutines.flow.FlowCollector<SubIssues?> {

        override suspend fun emit(value: SubIssues?) {
            value?.let { subIssueList ->

                fragment.viewModel.selfServeUserData?.subSubCategoryName = subIssueList.subSubCategory
                fragment.binding?.subIssues = subIssueList

            }
        }
}
