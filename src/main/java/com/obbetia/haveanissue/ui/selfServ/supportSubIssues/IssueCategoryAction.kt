/*
 * Mirrors the issue-category request state on screen. Loading opens a progress dialog, and success
 * closes it. An error shows the message as a toast and then closes the dialog. Observation is tied
 * to the parent fragment's view lifecycle, so updates stop once that view is destroyed.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import com.obbetia.haveanissue.utils.Status
import com.obbetia.haveanissue.utils.showProgress
import com.obbetia.haveanissue.utils.showToast

class IssueCategoryAction(private val fragment: SubIssueFragment) {

    suspend fun invoke() {
        // With no parent fragment, nothing is observed at all.
        fragment.parentFragment?.let { parent ->
            fragment.viewModel.issueCategoryResponse.observe(parent.viewLifecycleOwner
            ) { response ->
                response?.let {
                    when (it.status) {
                        Status.LOADING -> {
                            fragment.progressDialog = fragment.requireActivity().showProgress()
                        }
                        Status.SUCCESS -> {
                            fragment.closeProgressDialog()
                        }
                        Status.ERROR -> {
                            // toString() turns a null message into the text "null" rather than
                            // failing.
                            fragment.showToast(response.message.toString())
                            fragment.closeProgressDialog()
                        }
                    }

                }
            }
        }
    }
}
