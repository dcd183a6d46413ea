/*
 * Shows the self-service issue categories as a list and shows loading state with a progress
 * dialog. onViewCreated first builds the RecyclerView and its IssuesAdapter, which shares this
 * fragment's HaveAnIssueViewModel. It then observes issueList to refill the adapter and
 * issueCategoryResponse to open or close the dialog. Both observers are attached only when the
 * fragment sits inside a parent fragment, and both use the view lifecycle, so they stop when the
 * view is destroyed.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetia.common.utils.Dispatchers
import com.obbetia.haveanissue.databinding.FragmentHaveAnIssueBinding
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.utils.Status
import com.obbetia.haveanissue.utils.logEventSelfServScreen
import com.obbetia.haveanissue.utils.showProgress
import com.obbetia.haveanissue.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HaveAnIssueFragment : Hilt_HaveAnIssueFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes, and the same
     * instance is handed to every list row through the adapter.
     */
    private val viewModel: HaveAnIssueViewModel by viewModels()

    /**
     * Set in onCreateView and read with safe calls, so later steps do nothing if it is null.
     */
    private var binding: FragmentHaveAnIssueBinding? = null

    private var issueAdapter: IssuesAdapter? = null
    /**
     * Holds the dialog returned by showProgress while loading, so closeProgressDialog dismisses
     * that same instance.
     */
    private var progressDialog: Dialog? = null


    companion object {
        const val TAG = "HaveAnIssueFragment"

        fun newInstance() = HaveAnIssueFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHaveAnIssueBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any observer is attached, so issueAdapter already exists when setListValues
        // is first called; otherwise the null-safe call would drop the first list emission.
        configureViewModel()
        logEventSelfServScreen("self_serv_screen_load", "Category")

        // Without a parent fragment, issueList is never observed and the list stays empty.
        if (parentFragment != null) {
            viewModel.issueList.observe(viewLifecycleOwner) {
                setListValues(it)
            }
        }

        lifecycleScope.launch(Dispatchers.main) {
            // Progress observation is tied to this fragment's view lifecycle, and nothing is
            // observed without a parent.
            parentFragment?.let { viewLifecycleOwner }?.let {
                viewModel.issueCategoryResponse.observe(it) { result ->
                    if (result != null) {
                        // Null results are ignored; LOADING opens the dialog, SUCCESS closes it,
                        // and ERROR shows the message and then closes it.
                        when (result.status) {
                            Status.LOADING -> {
                                progressDialog = requireActivity().showProgress()
                            }
                            Status.SUCCESS -> {
                                closeProgressDialog()
                            }
                            Status.ERROR -> {
                                showToast(result.message.toString())
                                closeProgressDialog()
                            }
                        }
                    }
                }
            }
        }

        // Registered as disabled, so this callback does not take over back presses or finish the
        // activity until something enables it; passing viewLifecycleOwner removes it when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) { requireActivity().finish() }
    }


    private fun configureViewModel() {
        binding?.issuesRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list, so the RecyclerView shows no rows until issueList delivers
        // data.
        issueAdapter = IssuesAdapter(viewModel, listOf())
        binding?.issuesRecyclerView?.adapter = issueAdapter
    }

    private fun setListValues(issuesList: List<Issues>) {
        issueAdapter?.setListItems(issuesList)
    }

    private fun closeProgressDialog() {
        // Clearing the reference after dismissing makes a repeated call, such as a second SUCCESS,
        // a no-op.
        progressDialog?.dismiss()
        progressDialog = null
    }
}
