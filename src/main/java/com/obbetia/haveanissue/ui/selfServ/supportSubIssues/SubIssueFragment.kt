/*
 * Runs the self-service solution screen for one chosen issue. It shows a list of sub-issues and
 * turns clicks from the list, the layout and two bottom sheets into navigation, support calls,
 * thumbs-down feedback and video playback. One OnClick object, clickEventListener, is shared by
 * the view model, the adapter, view tags and both popup bindings, so every click arrives as a
 * string key in a single when block. onViewCreated sets things up in a fixed order: listener and
 * user data go into the view model first, then the popups, then the adapter, then the collectors.
 * The expand and collapse keys pass playback position between the adapter's inline VideoView and
 * the sheet's VideoView.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.fragment.app.Fragment
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.MediaController
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.utils.Dispatchers
import com.obbetia.haveanissue.R
import com.obbetia.haveanissue.SupportViewModel
import com.obbetia.haveanissue.databinding.FragmentSubissuesBinding
import com.obbetia.haveanissue.databinding.SelfServFeedbackThumbsDownPopupBinding
import com.obbetia.haveanissue.databinding.SelfServVideoViewPopupBinding
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.haveanissue.utils.OnClick
import com.obbetia.haveanissue.utils.PermissionsManager
import com.obbetia.haveanissue.utils.hideKeyboard
import com.obbetia.haveanissue.utils.isEmptyString
import com.obbetia.haveanissue.utils.logEventSelfServPermission
import com.obbetia.haveanissue.utils.logEventSelfServScreen
import com.obbetia.haveanissue.utils.makeCall
import com.obbetia.haveanissue.utils.onScrollDoneGetPosition
import com.obbetia.haveanissue.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Extends Hilt_SubIssueFragment, the base class Hilt generates for this annotation, so view models
 * and dependencies can be injected.
 */
@AndroidEntryPoint(Fragment::class)
class SubIssueFragment : Hilt_SubIssueFragment() {
    /**
     * Public so the adapter and data bindings can reach it; holds the click listener, the user
     * data, the four feedback toggles and the chosen options.
     */
    val viewModel: SubIssueViewModel by viewModels()
    /**
     * Scoped to this fragment by viewModels(); it is read here only for cityWiseSupportNumber.
     */
    private val supportViewModel: SupportViewModel by viewModels()
    var binding: FragmentSubissuesBinding? = null
    var subIssuesListAdapter: SubIssuesListAdapter? = null
    /**
     * Nothing in this class assigns it; closeProgressDialog dismisses and clears it.
     */
    var progressDialog: Dialog? = null
    /**
     * Both dialogs are created in onViewCreated; click handlers check isInitialized, so a key that
     * arrives earlier is ignored.
     */
    private lateinit var videoViewDialog: BottomSheetDialog
    private lateinit var feedbackThumbsDownDialog: BottomSheetDialog
    private var thumbsDownBinding: SelfServFeedbackThumbsDownPopupBinding? = null
    private var videoViewBinding: SelfServVideoViewPopupBinding? = null
    /**
     * Set only by the supportViewModel observer; readers check isInitialized and dial a fixed
     * literal number until it is set.
     */
    private lateinit var cityWiseSupportNumber: String

    /**
     * Keys must match the exact strings the layouts and adapter send; a key with no branch does
     * nothing.
     */
    private val clickEventListener = object : OnClick {
        override fun onClickView(type: String) {
            when (type) {
                "my_issue_not_listed_popup_whatsapp_click_event" -> {
                    // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment
                    // is destroyed.
                    lifecycleScope.launch(Dispatchers.main) {
                        whatsAppClickEvent(this@SubIssueFragment)
                    }
                }
                "my_issue_not_listed_popup_report_click_event" -> {
                    viewModel.logSolutionScreenEvents("self_serv_report_issue_clicked")
                    // The Intent only carries extras for the ticket screen: the isFromSelfSev flag
                    // and the user data, which may be null.
                    val bundle = Intent()
                    bundle.putExtra("isFromSelfSev", true)
                    bundle.putExtra("selfServUserData", viewModel.selfServeUserData)
                    Timber.tag("selfServeUserData")
                        .d("${viewModel.selfServeUserData}")
                    (activity as HaveAnIssueActivity?)?.navigateToTicketScreen(bundle)
                }

                "call_support" -> {
                    viewModel.logSolutionScreenEvents("self_serv_phone_no_clicked")
                    // checkPermission decides whether to dial at once or to ask for CALL_PHONE
                    // first.
                    checkPermission(
                        if (this@SubIssueFragment::cityWiseSupportNumber.isInitialized) cityWiseSupportNumber
                        else "01234567890"
                    )
                }

                "schedule_service" -> {
                    viewModel.logSolutionScreenEvents("self_serv_schedule_service_clicked")
                    val bundle = Intent()
                    (activity as HaveAnIssueActivity?)?.navigateToVehicleScreen(bundle)
                }

                "nearby_public_chargers" -> {
                    viewModel.logSolutionScreenEvents("nearby_public_chargers")
                    val bundle = Intent()
                    (activity as HaveAnIssueActivity?)?.navigateToNearByChargersScreen(bundle)
                }

                "thumbs_down_open_popup" -> {
                    // Resets before showing, so each opening starts with every toggle off, empty
                    // text and a wrapped height.
                    if (this@SubIssueFragment::feedbackThumbsDownDialog.isInitialized) {
                        resetFeedbackThumbsDownUiValues()
                        feedbackThumbsDownDialog.show()
                    }
                }

                "thumbs_down_popup_closw" -> {
                    if (this@SubIssueFragment::feedbackThumbsDownDialog.isInitialized) {
                        logEventSelfServScreen(
                            "self_serv_popup_closed",
                            "feedback_thumbs_down_popup"
                        )
                        feedbackThumbsDownDialog.dismiss()
                    }
                }

                "thumbs_down_instruction_did_not_workt" -> {
                    // Flips the toggle, with null counting as off: null or false becomes true, and
                    // true becomes false. addOptions then gets the new state and the option label.
                    viewModel.feedbackThumbsDownInstructionNotWork.value =
                        viewModel.feedbackThumbsDownInstructionNotWork.value != true
                    viewModel.addOptions(
                        viewModel.feedbackThumbsDownInstructionNotWork.value == true,
                        getString(R.string.feedback_instruction_didnt_work)
                    )
                }

                "thumbs_down_hard_to_understand" -> {
                    viewModel.feedbackThumbsDownHardToUnderStand.value =
                        viewModel.feedbackThumbsDownHardToUnderStand.value != true
                    viewModel.addOptions(
                        viewModel.feedbackThumbsDownHardToUnderStand.value == true,
                        getString(R.string.feedback_hard_to_understand)
                    )
                }

                "thumbs_down_issue_different" -> {
                    viewModel.feedbackThumbsDownDifferentIssue.value =
                        viewModel.feedbackThumbsDownDifferentIssue.value != true
                    viewModel.addOptions(
                        viewModel.feedbackThumbsDownDifferentIssue.value == true,
                        getString(R.string.feedback_my_issue_was_different)
                    )
                }

                "thumbs_down_others" -> {
                    // Others also resizes the card: when ticked it grows to MATCH_PARENT to make
                    // room for free text; when unticked, updatePopUpViewHeight clears the text and
                    // hides the keyboard.
                    viewModel.feedbackThumbsDownOthers.value =
                        viewModel.feedbackThumbsDownOthers.value != true
                    viewModel.addOptions(
                        viewModel.feedbackThumbsDownOthers.value == true,
                        getString(R.string.others)
                    )
                    updatePopUpViewHeight()
                }

                "thumbs_down_submit_feedback" -> {
                    viewModel.logSolutionScreenEvents("self_serv_feedback_bad_submit")
                    // Submission takes its toggles and options from the view model, not from the
                    // popup views.
                    viewModel.thumbsDownApiCall()
                }

                "video_view_expand" -> {
                    // Loads the adapter's current link into the sheet player. Once it is prepared,
                    // it seeks to the inline player's position. It moves playback into the sheet
                    // only if the inline player was playing, then shows the controls and hides
                    // them 3 s later.
                    if (this@SubIssueFragment::videoViewDialog.isInitialized) {
                        videoViewDialog.show()
                        videoViewBinding?.dialogVideoView?.setVideoURI(Uri.parse(subIssuesListAdapter?.playedVideoLink))
                        videoViewBinding?.dialogVideoView?.setOnPreparedListener {
                            subIssuesListAdapter?.videoViewSelected?.let { videoViewSelected ->
                                val mediaPosition = videoViewSelected.currentPosition
                                videoViewBinding?.dialogVideoView?.seekTo(mediaPosition)
                            }
                            if (subIssuesListAdapter?.videoViewSelected?.isPlaying == true) {
                                subIssuesListAdapter?.pauseVideo()
                                videoViewBinding?.dialogVideoView?.requestFocus()
                                videoViewBinding?.dialogVideoView?.start()
                            }
                            videoViewBinding?.videoViewWrapper?.visibility = View.VISIBLE
                            hideMediaController()
                        }
                    }
                }

                "video_view_collapse" -> {
                    // Reverses the expand. The inline player reloads the link, seeks to the sheet
                    // player's position when prepared, resumes if the sheet was playing, and only
                    // then dismisses the sheet.
                    if (this@SubIssueFragment::videoViewDialog.isInitialized) {
                        // Captured now because the prepared callback runs later, after the inline
                        // player has reloaded.
                        val isPlayingStatus: Boolean =
                            videoViewBinding?.dialogVideoView?.isPlaying == true
                        subIssuesListAdapter?.videoViewSelected?.setVideoURI(
                            Uri.parse(
                                subIssuesListAdapter?.playedVideoLink
                            )
                        )
                        subIssuesListAdapter?.videoViewSelected?.setOnPreparedListener {
                            videoViewBinding?.dialogVideoView?.let { videoView ->
                                val mediaPosition = videoView.currentPosition
                                subIssuesListAdapter?.videoViewSelected?.seekTo(mediaPosition)
                            }
                            if (isPlayingStatus == true) {
                                subIssuesListAdapter?.videoViewSelected?.requestFocus()
                                subIssuesListAdapter?.videoViewSelected?.start()
                            }
                            // Dismissed inside the callback, so the sheet player's position is
                            // read before the sheet closes.
                            videoViewDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a field during construction, which the Activity Result API requires; it cannot
     * be registered later, on a click.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            logEventSelfServPermission(
                "Call",
                isGranted
            )
            // The result is logged first. Granted dials the city number or the fallback; denied
            // shows the permission-denied dialog.
            if (isGranted) {
                showToast(getString(R.string.support_toast))
                requireActivity().makeCall(
                    if (this@SubIssueFragment::cityWiseSupportNumber.isInitialized) cityWiseSupportNumber
                    else "01234567890"
                )
            } else {
                PermissionsManager(requireActivity()).showPermissionDeniedDialog(
                    getString(R.string.permission_phone)
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubissuesBinding.inflate(layoutInflater, container, false)
        // The lifecycle owner lets LiveData-bound layout expressions update.
        binding?.lifecycleOwner = this
        viewModel.getSubIssuesList()
        return binding?.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstancetate: Bundle?) {
        super.onViewCreated(view, savedInstancetate)
        // Set before the popups and adapter are built, so any click they send reaches the when
        // block.
        viewModel.onClick = clickEventListener
        // getParcelable returns null when the argument is missing; that null is then passed on to
        // the ticket screen and back navigation.
        viewModel.selfServeUserData =
            arguments?.getParcelable<SelfServeUserData>(
                "self_serv_user_data"
            )
        logEventSelfServScreen(
            "self_serv_screen_load",
            "Solution"
        )
        // These three views carry the same listener as their tag, so anything that reads the tag
        // gets the same handler.
        binding?.notResolvedTextview?.tag = clickEventListener
        binding?.issueSublistSubTitle?.tag = clickEventListener
        binding?.scheduleInfo?.tag = clickEventListener
        // The feedback and success views start hidden each time the view is created.
        viewModel.showFeedbackView.value = false
        viewModel.showSuccessFeedback.value = false
        // The fetch and collect run on IO in the fragment's lifecycleScope, not the view's;
        // collect suspends until that scope is cancelled.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            viewModel.getSubIssuesList()
            viewModel.subIssueFlow.collect(SubIssueCollector(this@SubIssueFragment))
        }
        // When isEmptyString reports the value empty, the fallback literal is stored; orEmpty only
        // turns a null into an empty string for the type.
        supportViewModel.cityWiseSupportNumber.observe(viewLifecycleOwner) { mNumber ->
            cityWiseSupportNumber =
                if (isEmptyString(mNumber)) "01234567890" else mNumber.orEmpty()
        }
        binding?.scheduleServiceButton?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding?.setViewModel(viewModel)
        // Set before configureAdapter, whose scroll callback compares against it.
        screenHeight = resources.displayMetrics.heightPixels
        // The dialogs are built here, so the isInitialized checks pass from this point on.
        initVideoViewPopup()
        initFeedbackThumbsDownPopup()
        configureAdapter()
        configureCollectMethods()
        // Registered with enabled set to false and tied to the view lifecycle. When enabled, it
        // navigates to navigation_issue_sublist with the user data.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            Navigation.findNavController(view).navigate(
                R.id.navigation_issue_sublist,
                bundleOf(
                    "self_serv_user_data" to viewModel.selfServeUserData
                )
            )
        }
    }

    private fun configureAdapter() {
        // -1 comes before any row index, so no row starts out selected.
        viewModel.selectedPosition = -1
        binding?.subIssuesRecyclerView?.layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        // Starts with an empty list; rows arrive later.
        subIssuesListAdapter = SubIssuesListAdapter(viewModel, clickEventListener, listOf())
        binding?.subIssuesRecyclerView?.adapter = subIssuesListAdapter
        // Pause the selected video once it has scrolled off the screen
        binding?.subIssuesRecyclerView?.onScrollDoneGetPosition { _, _ ->
            subIssuesListAdapter?.videoViewSelected?.let {
                // location[1] is the view's top y on screen. With screenHeight 2400, a y of -120
                // or 2500 pauses the video, while 800 leaves it playing.
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                if (location[1] < 0 || location[1] > screenHeight) {
                    it.pause()
                }
            }
        }
    }

    private fun configureCollectMethods() {
        // The first two launches are children of this coroutine. The third is started directly on
        // lifecycleScope, so it is a sibling rather than a child. All three run until the
        // fragment's lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.main) {
            launch { collectSubIssueUpdates(this@SubIssueFragment) }
            launch { collectFeedbackUpdates(this@SubIssueFragment) }
            lifecycleScope.launch(Dispatchers.main) { collectPopupEvents(this@SubIssueFragment) }
        }
    }

    /**
     * Does nothing when no dialog is held, and clearing the field makes a second call do nothing
     * too.
     */
    fun closeProgressDialog() {
        progressDialog?.let { dialog ->
            dialog.dismiss()
            progressDialog = null
        }
    }

    /**
     * Screen height in pixels; it is 0 until onViewCreated sets it.
     */
    private var screenHeight = 0

    private fun initFeedbackThumbsDownPopup() {
        feedbackThumbsDownDialog =
            BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        // This inflated view only supplies layout params for the binding; with attachToRoot false,
        // the binding root is separate and becomes the sheet's content.
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.self_serv_feedback_thumbs_down_popup,
            null
        )
        thumbsDownBinding = SelfServFeedbackThumbsDownPopupBinding.inflate(
            layoutInflater,
            bottomSheetView as ViewGroup, false
        )
        feedbackThumbsDownDialog.window?.attributes?.windowAnimations =
            R.style.BottomSheetDialog
        thumbsDownBinding?.lifecycleOwner = this
        thumbsDownBinding?.setOnClick(clickEventListener)
        thumbsDownBinding?.setViewModel(viewModel)
        thumbsDownBinding?.root?.let {
            feedbackThumbsDownDialog.setContentView(it) }
        feedbackThumbsDownDialog.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isDraggable = false
            // Resize mode lets the sheet shrink when the keyboard opens for the free-text field.
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVideoViewPopup() {
        // Unlike the feedback sheet, this one closes on back press or an outside touch, but it is
        // not draggable.
        videoViewDialog = BottomSheetDialog(requireActivity(), R.style.SheetDialog)
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.self_serv_video_view_popup,
            null
        )
        videoViewBinding = SelfServVideoViewPopupBinding.inflate(
            layoutInflater,
            bottomSheetView as ViewGroup, false
        )
        videoViewBinding?.lifecycleOwner = this
        videoViewBinding?.setOnClick(clickEventListener)
        videoViewBinding?.setViewModel(viewModel)
        videoViewBinding?.root?.let {
            videoViewDialog.setContentView(it) }
        videoViewDialog.let { dialog ->
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isDraggable = false
        }
        // Anchoring attaches the controller to a parent. It is then detached from that parent and
        // added to videoViewWrapper, so the controls sit inside the sheet's layout and show or
        // hide with the wrapper.
        val mediaController = MediaController(
            activity
        )
        mediaController.setAnchorView(videoViewBinding?.dialogVideoView)
        videoViewBinding?.dialogVideoView?.setMediaController(mediaController)
        val mediaControllerParent = mediaController.parent as ViewGroup
        mediaControllerParent.removeView(mediaController)
        videoViewBinding?.videoViewWrapper?.addView(mediaController)
        // On ACTION_DOWN the controls are shown and a hide is scheduled. The event still goes to
        // the view's own onTouchEvent, whose result is returned; the listener returns true when
        // the view is null.
        videoViewBinding?.videoViewPopup?.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                videoViewBinding?.videoViewWrapper?.visibility = View.VISIBLE
                hideMediaController()
            }
            v?.onTouchEvent(event) ?: true
        }
    }

    /**
     * Posts a hide of the controls wrapper 3000 ms later; nothing is posted when the binding is
     * null.
     */
    private fun hideMediaController() {
        videoViewBinding?.let {
            videoViewBinding?.videoViewWrapper?.postDelayed(
                { videoViewBinding?.videoViewWrapper?.visibility = View.GONE },
                3000L
            )
        }
    }

    private fun resetFeedbackThumbsDownUiValues() {
        viewModel.feedbackThumbsDownDifferentIssue.value = false
        viewModel.feedbackThumbsDownInstructionNotWork.value = false
        viewModel.feedbackThumbsDownHardToUnderStand.value = false
        viewModel.feedbackThumbsDownOthers.value = false
        thumbsDownBinding?.otherFeedbackEditTextView?.text = null
        // Clearing optionsList keeps the chosen options in step with the four toggles, which are
        // all now false.
        viewModel.optionsList.clear()
        updatePopUpViewHeight()
    }

    private fun updatePopUpViewHeight() {
        // The cast requires the card's parent to be a RelativeLayout; any other parent throws
        // here.
        val relativeLayout =
            thumbsDownBinding?.thumbsDownCardView?.layoutParams as RelativeLayout.LayoutParams
        if (viewModel.feedbackThumbsDownOthers.value == true) {
            relativeLayout.height = RelativeLayout.LayoutParams.MATCH_PARENT
        } else {
            thumbsDownBinding?.otherFeedbackEditTextView?.text = null
            relativeLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            thumbsDownBinding?.otherFeedbackEditTextView?.hideKeyboard()
        }
        // The params must be assigned back for the new height to take effect.
        thumbsDownBinding?.thumbsDownCardView?.layoutParams = relativeLayout
    }

    //called when user click call and checks for permission
    private fun checkPermission(mNumber: String) {
        // There are three outcomes. Already granted: show a toast and dial. Not granted but a
        // rationale is due: show the denied dialog instead of asking. Otherwise: request the
        // permission, and permissionLauncher handles the answer.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CALL_PHONE
                )) {
                PermissionsManager(requireActivity()).showPermissionDeniedDialog(
                    getString(R.string.permission_phone)
                )
            } else {
                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }
        else {
            showToast(getString(R.string.support_toast))
            requireActivity().makeCall(mNumber)
        }
    }
}
