/*
 * Shows a charging session in progress: the remaining time comes in through the fragment
 * arguments, and a countdown timer's callback requests session details while online. A stop first
 * goes through a confirmation bottom sheet, whose fragment result calls stopCharging. Both the
 * stop result and the session-details result are passed to handleChargingSessionData. That method
 * either resets the countdown to the reported minutes or, once the session has stopped, moves to
 * the end-session or error screen. Shared state lives on viewModel (countDownTime, uuids,
 * isChargingStopped, countDownTimer), and onPause writes the remaining time back into the
 * arguments so that initView can read it again.
 */
package com.midetia.scancharge.view.ui.onCharging

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.OnChargingFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.utils.convertDurationToSeconds
import com.midetia.scancharge.utils.convertMinutesTOduration
import com.midetia.scancharge.view.ui.activity.AtherScanActivity
import com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingFragmentBottomSheet
import com.midetia.scancharge.view.ui.startCharging.StartChargingDuration
import com.midetia.sharedmodule.BaseFragment
import com.midetia.sharedmodule.OnChargingSessionViewModel
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.interfaces.TimerInterface
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.convertDurationMillisecondsToHourMinutesSeconds
import com.midetia.sharedmodule.utils.convertMinToHourMinutesSeconds
import com.midetia.sharedmodule.utils.countDownTimer
import com.midetia.sharedmodule.utils.decimalChecking
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.showErrorDilg
import com.midetia.sharedmodule.utils.showLoader
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Owns the view wiring only; the stop call, countdown values and session polling sit on the two
 * view models built in initView.
 */
class OnChargingFragment :
    BaseFragment<OnChargingFragmentBinding>(R.layout.on_charging_fragment) {

    /**
     * Holds the countdown values, the stop state and the timer handle, and is bound to the layout
     * in initView, so it must be assigned before the binding reads it.
     */
    lateinit var viewModel: OnChargingViewModel
    /**
     * Handles session-details requests and exposes getSessionState; it is nullable, so every use
     * goes through a safe call and becomes a no-op while it is null.
     */
    var onChargingSessionViewModel: OnChargingSessionViewModel? = null
    private lateinit var mBinding: OnChargingFragmentBinding
    private var sessionAPiIntervalTime = 0
    private var dialog : StopChargingFragmentBottomSheet?= null

    /**
     * Runs in a fixed order: build the view models, read the arguments, start the collectors and
     * listeners, and only then start the timer with the countDownTime read from the arguments.
     */
    override fun initView(binding: OnChargingFragmentBinding) {
        // One factory feeds both view models; the !! on ShareModulesService.dataStore throws if
        // the shared data store has not been set.
        val factory = CustomViewModelFactory(
            CallKmmMethod(
                requireContext(),
                MapperMargarita(),
                MapperCosmopolitan(),
                MapperCoffee()
            ), StandardDispatcherProvider(),
            CommonDataStore(ShareModulesService.dataStore!!), ShareModulesService.isNetwork()
        )
        // Both view models are scoped to this fragment, so their values outlive view recreation
        // while the fragment itself survives.
        viewModel = ViewModelProvider(
            this,
            factory
        )[OnChargingViewModel::class.java]

        onChargingSessionViewModel = ViewModelProvider(
            this,
            factory
        )[OnChargingSessionViewModel::class.java]

        mBinding = binding
        /**
         * Initial charging duration and progress flag passed in via the arguments bundle
         * */
        arguments?.let {
            // Parses the DurationData JSON into viewModel.chargingDuration and derives totalMin
            // from it; the stop dialog later subtracts elapsed time from totalMin.
            if (it.getString("DurationData") != null) {
                viewModel.chargingDuration = Gson().fromJson(
                    arguments?.getString("DurationData"),
                    StartChargingDuration::class.java
                )
                viewModel.totalMin = convertDurationToSeconds(viewModel.chargingDuration!!)
            }

            // Runs after the DurationData block, so when both keys are present total_min decides
            // totalMin.
            if (it.getString("total_min") != null) {
                viewModel.totalMin = convertDurationToSeconds(Gson().fromJson(
                    arguments?.getString("total_min"),
                    StartChargingDuration::class.java
                ))
            }
            // getBoolean gives false when the key is absent, so the elvis only covers a null
            // arguments bundle.
            viewModel.isStartChargingOnChargingProgress =
                arguments?.getBoolean("isStartChargingOnChargingProgress") ?: false
            // countDownTime is set only when chargingDuration is non-null; otherwise the view
            // model keeps whatever value it already held.
            if (viewModel.chargingDuration != null) {
                viewModel.countDownTime =
                    convertDurationToSeconds(viewModel.chargingDuration!!)
            }
        }
        mBinding.viewModel = viewModel

        // Each UUID emission from the data store builds a fresh UUIDS on
        // onChargingSessionViewModel; the collector pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.commonDataStore?.getChargingUUIDS()?.collect { uuids ->
                onChargingSessionViewModel?.uuids =
                    UUIDS(
                        uuids.dbUuid,
                        uuids.podUuid,
                        uuids.locationUuid,
                        uuids.sessionUuid,
                        uuids.token,
                        uuids.sessionId,
                        uuids.podType,
                        uuids.fareCost
                    )
            }
        }
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE,
            true
        )
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.CHECK_INTERNET_CONNECTIVITY)
        // Shows the zero placeholder until the first session data supplies a real powerConsumed
        // value.
        viewModel.powerConsumed.value = resources.getString(
            R.string.lev_power_consumed_units,
            getString(R.string.zero_power_consumed))

        // lastClickTime is captured by the click lambda, so taps less than 1500 ms apart are
        // ignored: with a tap at 10000 ms, a tap at 11000 ms does nothing and one at 11600 ms
        // opens the dialog.
        var lastClickTime = 0L
        mBinding.btnStopChargingOnprogress.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 1500L) {
                lastClickTime = SystemClock.elapsedRealtime()
                view?.performHapticFeedbackCompact(HapticFeedbackConstants.CONFIRM)
                dialog?.dismissAllowingStateLoss()
                logEventsToFireBaseAnalytics("ag_Chrg_InProg_StopCharge_Clicked")
                callStopChargingConfirmationDialog()
            }
        }
        // Receives the confirmation sheet's result. stopCharging runs only when the flag is true,
        // the network is up and uuids is non-null; the !! on sessionUuid and token throws if
        // either is null.
        childFragmentManager.setFragmentResultListener(
            "bottom_stop_charging_clicked",
            this
        ) { _, bundle ->
            viewModel.isChargingStopped.value = bundle.getBoolean("is_stop_charging_clicked")
            if (viewModel.isChargingStopped.value) {
                if (viewModel.isNetwork.value == true) {
                    viewModel.uuids?.let {
                        viewModel.stopCharging(
                            ChargingParameters(
                                it.locationUuid, it.dbUuid, it.podUuid, it.sessionUuid
                            ), QRStopChargeRequest(it.sessionUuid!!), it.token!!
                        )
                    }
                }
            }
        }
        // Coming straight from start charging, the title changes after 1800 ms instead of at once.
        if (viewModel.isStartChargingOnChargingProgress) {
            mBinding.tvOnChargingTitle.postDelayed({
                mBinding.tvOnChargingTitle.text = getString(R.string.charging_in_progress)
            }, 1800)
        } else {
            mBinding.tvOnChargingTitle.text = getString(R.string.charging_in_progress)
        }

        // for StopCharging Triggered event
        viewModel.dispatcherProvider?.let {
            // Launched on the fragment's scope, but repeatOnLifecycle on the view lifecycle
            // restarts the collection each time the view reaches STARTED and cancels it when the
            // view drops below.
            lifecycleScope.launch(it.main) {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.stopChargingState.collect {
                        when (it) {
                            is Result.Initial -> showLoader(requireActivity(),false)
                            is Result.Success -> {
                                logEventsToFireBaseAnalytics("ag_API_StopChrg_Success")
                                handleChargingSessionData(it.data)
                            }

                            is Result.Loading -> {
                                showLoader(
                                    requireActivity(),
                                    false
                                )
                            }

                            is Result.Failure -> {
                                // Clears the stopping flag so that onResume polling and the
                                // offline dialog no longer treat a stop as pending.
                                viewModel.isChargingStopped.value = false
                                logEventsToFireBaseAnalytics("ag_API_StopChrg_Fail")
                                // A 409 does not open the error screen. Only when online is a
                                // session-details request made, and its result flows through
                                // getSessionState.
                                if (it.exception.errorCode == 409) {
                                    // A 409 makes no stop-failure analytics branch of its own
                                    // here; it only asks for fresh session details, and their
                                    // outcome reaches handleChargingSessionData through the
                                    // getSessionState collector.
                                    if (viewModel.isNetwork.value == true) {
                                        onChargingSessionViewModel?.getSessionDetails(
                                            viewModel.uuids?.sessionUuid.toString(),
                                            viewModel.uuids?.token.toString()
                                        )
                                    }
                                } else {
                                    // Marks app feedback as pending on the io dispatcher without
                                    // waiting, then dismisses the loader; the error screen opens
                                    // with error=false only while online.
                                    viewModel.dispatcherProvider?.let { io ->
                                        lifecycleScope.launch(io.io) {
                                            viewModel.commonDataStore?.saveBooleanValue(
                                                PreferenceKeys.IS_APP_FEEDBACK_PENDING, true
                                            )
                                        }
                                    }
                                    dismissLoader()
                                    if (viewModel.isNetwork.value == true) {
                                        navigateToChargingErrorScreen(error = false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Charging Session UUID Getting Success Response

        onChargingSessionViewModel?.dispatcherProvider?.let {
            // Collects the polling result, which can come from the timer callback, from onResume
            // or from a 409 on stop.
            lifecycleScope.launch(it.main) {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    onChargingSessionViewModel?.getSessionState?.collect {
                        when (it) {
                            is Result.Success -> {
                                // Keeps the latest session data so the back handler can pass on
                                // its minutesRemaining.
                                viewModel.chargingSessionDuration = it.data
                                handleChargingSessionData(it.data)
                            }

                            is Result.Failure -> {
                                com.midetia.sharedmodule.utils.apiFailure(
                                    it,
                                    this@OnChargingFragment,
                                    "Changes could not be made. Please try again"
                                )
                                // After the failure has been shown, replaces the held value with
                                // Initial carrying an empty ChargingSessionData, so the else
                                // branch ignores it from then on.
                                onChargingSessionViewModel?.getSessionState?.value =
                                    Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData())
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        startTimerForChargingOnGoing()

        // The callback is always enabled, so back never runs the default navigation. It acts only
        // when ScanService.scanListeners is set, sending LEV_HOME_SCREEN with a duration from the
        // last session's minutesRemaining, else chargingDuration.minutes, else 0; with no session
        // data and 45 chosen minutes it sends the JSON of a 45-minute duration.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (ScanService.scanListeners != null)
                        viewModel.chargingSessionDuration.let { chargingSessionData ->
                            ScanService.scanListeners?.onClick(
                                ModuleNavigation.LEV_HOME_SCREEN,
                                Gson().toJson(
                                    com.midetia.sharedmodule.utils.convertMinutesTOduration(
                                        chargingSessionData?.minutesRemaining
                                            ?: viewModel.chargingDuration?.minutes ?: 0
                                    )
                                )
                            )
                        }

                }
            }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(
            this, onBackPressedCallback
        )
    }

    fun updateEmergencySheetOpenValue(value: Boolean) {
        viewModel.isEmergencySheetOpen.value = value
    }


    /**
     * Used by both the stop result and session polling. It dismisses any error dialog, clears the
     * stopping flag, then updates power and fare text from data. A null data skips all of this,
     * including dismissing the loader.
     */
    internal fun handleChargingSessionData(data: ChargingSessionData?) {
        showErrorDilg?.dismissAllowingStateLoss()
        viewModel.isChargingStopped.value = false
        data?.let {
            viewModel.powerConsumed.value = resources.getString(
                R.string.lev_power_consumed_units, it.powerConsumed
            )
            viewModel.fareDetails.value = data.energyBaseFareText
            // On a stopped session it tells the host activity charging is off and cancels the
            // countdown; the as-cast throws if the host is not AtherScanActivity.
            if (it.isChargingStopped) {
                (activity as AtherScanActivity).updateChargingDetails(
                    ChargingData(false)
                )
                viewModel.countDownTimer?.cancel()
                // Only tx_completed, cmd_stop, COMPLETED and USER_INTERRUPTED count as normal
                // ends, and the string match is exact; any other reason, including null, opens the
                // error screen.
                if (!(
                        it.chargingStoppedReason == "tx_completed" ||
                                it.chargingStoppedReason == "cmd_stop" || it.chargingStoppedReason == "COMPLETED" ||
                                it.chargingStoppedReason == "USER_INTERRUPTED"
                        )
                ) {
                    navigateToChargingErrorScreen()
                } else {
                    // The session JSON is saved to SESSION_DATA on the io dispatcher without
                    // waiting, while navigation to the end screen goes ahead at once.
                    viewModel.dispatcherProvider?.let { io ->
                        lifecycleScope.launch(io.io) {
                            viewModel.commonDataStore?.let { store ->
                                store.storeStringValue(
                                    Gson().toJson(it),
                                    PreferenceKeys.SESSION_DATA
                                )
                            }
                        }
                    }
                    clearSessionNavigateToEndSession(it)
                }
            } else {
                // A running session with minutesRemaining of 30 cancels the old timer, sets
                // countDownTime from a 30-minute duration and starts a new timer. At 0 or less the
                // current timer keeps running.
                if (it.minutesRemaining > 0) {
                    viewModel.countDownTimer?.cancel()
                    viewModel.countDownTime =
                        convertDurationToSeconds(convertMinutesTOduration(it.minutesRemaining))
                    startTimerForChargingOnGoing()
                }
            }
            dismissLoader()
            // Session details are written to the data store on every non-null update, both for a
            // running and for a stopped session.
            viewModel.dispatcherProvider?.let { io ->
                lifecycleScope.launch(io.io) {
                    viewModel.commonDataStore?.let { store ->
                        store.setSessionDetails(it)
                    }
                }
            }
        }
    }

    /**
     * Index 0 of the converted array is taken as hours and index 1 as minutes, and decimalChecking
     * formats each for its text view.
     */
    private fun setSessionRemainingTime(countDownTime: Long) {
        val result =
            convertDurationMillisecondsToHourMinutesSeconds(countDownTime)
        viewModel.minutes = result[1]
        viewModel.hours = result[0]
        mBinding.tvHour.text = decimalChecking(viewModel.hours)
        mBinding.tvMinutes.text = decimalChecking(viewModel.minutes)
    }

    /**
     * error defaults to true; the non-409 stop-failure path passes false so the error screen can
     * tell the two cases apart.
     */
    internal fun navigateToChargingErrorScreen(error: Boolean = true) {
        logEventsToFireBaseAnalytics("ag_Chrg_InProg_Interrupted")
        val bundle = bundleOf("ERROR" to error)
        findNavController().navigate(
            R.id.action_global_charging_error, bundle
        )
    }


    /**
     * Refreshes the shown hours and minutes first, then creates a timer with
     * countDownTimeInterval. Its callback requests session details only while online and only when
     * a non-empty sessionUuid is known. Any exception is sent to Crashlytics as a non-fatal, so
     * the fragment keeps running without a timer.
     */
    private fun startTimerForChargingOnGoing() {
        try {
            setSessionRemainingTime(viewModel.countDownTime)
            val timerInterface = object : TimerInterface {
                override fun onGetTimeInMilliSeconds() {
                    if (viewModel.isNetwork.value == true) {
                        viewModel.uuids?.let {
                            if (!it.sessionUuid.isNullOrEmpty())
                                onChargingSessionViewModel?.getSessionDetails(
                                    it.sessionUuid.toString(), it.token.toString()
                                )
                        }
                    }
                }
            }
            // Stored on the view model so that the stop dialog and handleChargingSessionData can
            // cancel this timer before another one replaces it.
            viewModel.countDownTimer = countDownTimer(
                viewModel.countDownTimeInterval, timerInterface
            )
        } catch (ex: Exception) {
            logNonFatalToFireBaseCrashlytics(ex)
        }

    }

    /**
     * IS_SESSIONS_COMPLETED is true only for COMPLETED and tx_completed, so cmd_stop and
     * USER_INTERRUPTED reach the end screen marked not completed. HOURS and MINUETS come from
     * minutesCharged, and the key names are spelled as the receiving screen reads them. A null
     * stopChargingData means no navigation at all.
     */
    private fun clearSessionNavigateToEndSession(stopChargingData: ChargingSessionData?) {
        logEventsToFireBaseAnalytics("ag_Chrg_InProg_Ended")
        stopChargingData?.let {
            val bundle = Bundle()
            val result =
                convertMinToHourMinutesSeconds(stopChargingData.minutesCharged)
            bundle.putBoolean(
                "IS_SESSIONS_COMPLETED",
                it.chargingStoppedReason == "COMPLETED" ||
                        it.chargingStoppedReason == "tx_completed"

            )
            bundle.putString(
                "selected_date",
                it.startedAt
            )
            bundle.putString(
                "charging_session_data",
                Gson().toJson(
                    it
                )
            )
            bundle.putInt("HOURS", result[0] ?: 0)
            bundle.putInt("MINUETS", result[1] ?: 0)

            findNavController().navigate(
                R.id.action_global_end_charging, bundle
            )
        }
    }

    /**
     * Passes the time still left, totalMin minus latestTimeMilliseconds, as hours and minutes to
     * the sheet. The sheet's click callback cancels the countdown, and the stop request itself
     * comes back through the fragment result listener in initView.
     */
    private fun callStopChargingConfirmationDialog() {
        val diff = viewModel.totalMin - viewModel.latestTimeMilliseconds
        val result = convertDurationMillisecondsToHourMinutesSeconds(diff)
        StopChargingFragmentBottomSheet.newInstance(
            result[0],
            result[1],
            object : InternalClickEvent {
                override fun OnClickEvent() {
                    viewModel.countDownTimer?.cancel()
                }
            }).also {
            // Not cancelable, so the sheet closes only through its own buttons, which report back
            // under bottom_stop_charging_clicked.
            it.isCancelable = false
            it.show(
                childFragmentManager,
                ""
            )
        }
    }


    override fun onResume() {
        super.onResume()
        updateEmergencySheetOpenValue(true)

        // Online with no stop pending, it re-requests session details at once. Offline, it resets
        // sessionAppCalled and, if a stop was in progress, clears the flag and shows the
        // charging-interrupted dialog on the parent fragment.
        ShareModulesService.isNetwork().observe(viewLifecycleOwner) { toggle ->
            setViewTop(toggle)
            if (toggle) {
                if (viewModel.isChargingStopped.value.not()) {
                    viewModel.isEmergencySheetCollect.value = true
                    showErrorDilg?.dismissAllowingStateLoss()
                    onChargingSessionViewModel?.getSessionDetails(
                        viewModel.uuids?.sessionUuid.toString(),
                        viewModel.uuids?.token.toString()
                    )
                }
            } else {
                onChargingSessionViewModel?.sessionAppCalled = false
                if (viewModel.isChargingStopped.value) {
                    viewModel.isChargingStopped.value = false
                    com.midetia.sharedmodule.utils.showErrorDialog(
                        R.string.oops_charging_interrupted_something_went_wrong,
                        resources.getString(R.string.charging_interrupted_no_internet),requireParentFragment()
                    )
                    dismissLoader()
                }
            }
        }
    }

    /**
     * Saves the remaining countDownTime, read as milliseconds, as whole minutes under
     * DurationData; for example 5,400,000 ms becomes 90 minutes. initView reads this back when the
     * view is recreated.
     */
    override fun onPause() {
        super.onPause()
        arguments?.let { bundle ->
            bundle.putString(
                "DurationData", Gson().toJson(
                    StartChargingDuration(
                        minutes = TimeUnit.MILLISECONDS.toMinutes(viewModel.countDownTime)
                            .toInt()
                    )
                )
            )
        }
        // Clears the flag so a recreated view sets the title at once, without the 1800 ms delay.
        arguments?.let { bundle ->
            bundle.putBoolean("isStartChargingOnChargingProgress", false)
        }
    }

    /**
     * Sets the top margin to 7.5% of screen height and the progress image to 37% online or 34%
     * offline; on a 2000 px screen that is a 150 px margin and a 740 px or 680 px image.
     */
    private fun setViewTop(internet: Boolean) {
        val params =
            mBinding.onChargingCslSubView.layoutParams as ViewGroup.MarginLayoutParams
        // Get display height
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val top = (displayMetrics.heightPixels * 0.075).toInt()
        params.topMargin = top
        mBinding.onChargingCslSubView.layoutParams = params

        val param =
            mBinding.ivInProgress.layoutParams as ViewGroup.MarginLayoutParams
        if (internet) {
            param.height = (displayMetrics.heightPixels * 0.37).toInt()
        } else {
            param.height = (displayMetrics.heightPixels * 0.34).toInt()
        }
        mBinding.ivInProgress.layoutParams = param
        // The offline banner shows only while there is no internet.
        mBinding.tvIsNetWorkState.root.visibility = if (internet) View.GONE else View.VISIBLE
    }
}
