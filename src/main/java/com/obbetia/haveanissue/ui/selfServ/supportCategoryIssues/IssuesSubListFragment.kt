package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.utils.Dispatchers
import com.obbetia.haveanissue.R
import com.obbetia.haveanissue.databinding.ActivityIssueSublistBinding
import com.obbetia.haveanissue.databinding.MyIssueNotListedPopupBinding
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.haveanissue.utils.MY_ISSUE_NOT_LISTED_CLICK
import com.obbetia.haveanissue.utils.MY_ISSUE_NOT_LISTED_POPUP
import com.obbetia.haveanissue.utils.MY_ISSUE_NOT_LISTED_POPUP_CLOSE_CLICK
import com.obbetia.haveanissue.utils.MY_ISSUE_NOT_LISTED_POPUP_REPORT_CLICK
import com.obbetia.haveanissue.utils.MY_ISSUE_NOT_LISTED_POPUP_WHATSAPP_CLICK
import com.obbetia.haveanissue.utils.OnClick
import com.obbetia.haveanissue.utils.Status
import com.obbetia.haveanissue.utils.logEventSelfServScreen
import com.obbetia.haveanissue.utils.showProgress
import com.obbetia.haveanissue.utils.showToast
import com.obbetia.haveanissue.utils.whatsappSupportChat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Second level of the self-serve tree: the categories of the chosen issue, each expanding into its
 * sub-issues. "My issue is not listed" opens a sheet to chat on WhatsApp or report the issue.
 */
@AndroidEntryPoint(Fragment::class)
class IssuesSubListFragment : Hilt_IssuesSubListFragment() {

    private val viewModel: IssueSublistViewModel by viewModels()

    private var binding: ActivityIssueSublistBinding? = null
    private var issuesSublistAdapter: IssuesSublistAdapter? = null
    private var progressDialog: Dialog? = null
    private var issueNotListedDialog: BottomSheetDialog? = null

    private val clickEventListener = object : OnClick {
        override fun onClickView(type: String) {
            when (type) {
                MY_ISSUE_NOT_LISTED_CLICK -> {
                    viewModel.logButtonClickEvent("self_serv_my_issue_not_listed_clicked")
                    logEventSelfServScreen("self_serv_popup_load", MY_ISSUE_NOT_LISTED_POPUP)
                    issueNotListedDialog?.show()
                }

                MY_ISSUE_NOT_LISTED_POPUP_WHATSAPP_CLICK -> {
                    viewModel.logButtonClickEvent("self_serv_chat_with_us_clicked")
                    whatsappSupportChat(
                        requireContext(),
                        viewModel.getWhatsappSupportTemplate(),
                        viewModel.remoteWhatsappNumber
                    )
                }

                MY_ISSUE_NOT_LISTED_POPUP_REPORT_CLICK -> {
                    viewModel.logButtonClickEvent("self_serv_report_issue_clicked")
                    issueNotListedDialog?.dismiss()
                    val intent = Intent()
                    intent.putExtra("isFromSelfSev", true)
                    intent.putExtra("selfServUserData", viewModel.selfServeUserData)
                    (activity as HaveAnIssueActivity?)?.navigateToTicketScreen(intent)
                }

                MY_ISSUE_NOT_LISTED_POPUP_CLOSE_CLICK -> {
                    logEventSelfServScreen("self_serv_popup_closed", MY_ISSUE_NOT_LISTED_POPUP)
                    issueNotListedDialog?.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityIssueSublistBinding.inflate(layoutInflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEventSelfServScreen("self_serv_screen_load", "SubCategory")
        val selfServeUserData = arguments?.getParcelable<SelfServeUserData>("self_serv_user_data")
        viewModel.selfServeUserData = selfServeUserData
        viewModel.categoryId = selfServeUserData?.categoryId ?: -1
        binding?.setCategoryName(selfServeUserData?.categoryName)
        binding?.setOnClick(clickEventListener)

        binding?.issueSubListRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        issuesSublistAdapter = IssuesSublistAdapter(viewModel, listOf())
        binding?.issueSubListRecyclerView?.adapter = issuesSublistAdapter
        initIssueNotListedPopup()

        viewModel.issueSubCategoryResponse.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.LOADING -> {
                    closeProgressDialog()
                    progressDialog = requireActivity().showProgress()
                }
                Status.SUCCESS -> closeProgressDialog()
                Status.ERROR -> {
                    showToast(result.message.toString())
                    closeProgressDialog()
                }
                null -> {}
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.main) {
            launch {
                viewModel.categoryIssuesStateFlow.collect { categories ->
                    issuesSublistAdapter?.setListItems(categories)
                }
            }
            launch {
                viewModel.listItemClick.collect { position ->
                    position?.let {
                        issuesSublistAdapter?.setSelection(it)
                        viewModel.listItemClick.value = null
                    }
                }
            }
        }
        viewModel.getCategoryIssuesList()
    }

    private fun initIssueNotListedPopup() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        val popupBinding = MyIssueNotListedPopupBinding.inflate(layoutInflater, null, false)
        popupBinding.lifecycleOwner = viewLifecycleOwner
        popupBinding.setOnclick(clickEventListener)
        dialog.setContentView(popupBinding.root)
        issueNotListedDialog = dialog
    }

    private fun closeProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        closeProgressDialog()
        issueNotListedDialog?.dismiss()
        issueNotListedDialog = null
        binding = null
        super.onDestroyView()
    }
}
