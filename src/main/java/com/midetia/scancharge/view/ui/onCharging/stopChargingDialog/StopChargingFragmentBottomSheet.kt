/*
 * Shows a bottom sheet that asks the user to confirm stopping a charging session. initView builds
 * StopChargingViewModel through CustomViewModelFactory, keeps uUIDS up to date from the data
 * store, closes the sheet if the network drops after the stop tap, and wires the two buttons. The
 * stop button first publishes the "bottom_stop_charging_clicked" fragment result, then calls
 * callStopSessionKmmMethod. handleChargingSessionData picks between the end-charging and error
 * screens from a session's stop reason. Every navigation path clears stopChargingButtonClicked
 * before it leaves.
 */
package com.midetia.scancharge.view.ui.onCharging.stopChargingDialog

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.StopChargingFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.sharedmodule.BaseBottomSheetDialogFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.convertMinToHourMinutesSeconds
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.showErrorDilg
import com.midetia.sharedmodule.utils.showLoader
import com.google.gson.Gson
import kotlinx.coroutines.launch

class StopChargingFragmentBottomSheet : BaseBottomSheetDialogFragment<StopChargingFragmentBinding>(R.layout.stop_charging_fragment) {
    private lateinit var mBinding: StopChargingFragmentBinding
    private lateinit var viewModel: StopChargingViewModel
    private lateinit var internalClickEvent: InternalClickEvent
    /**
     * Set only by newInstance; both stay 0 when the sheet is created any other way.
     */
    private var hours: Int = 0
    private var minutes: Int = 0
    /**
     * Holds the latest value collected in initView and stays null until the data store emits;
     * callStopSessionKmmMethod shows the loader only once this is non-null.
     */
    var uUIDS: UUIDS? = null

    companion object {
        /**
         * Assigns the fields directly instead of through arguments. internalClickEvent is
         * lateinit, so a sheet not built here throws when navigateToEndChargingFragment reads it.
         */
        fun newInstance(
            hours: Int,
            minutes: Int,
            internalClickEvent: InternalClickEvent
        ): StopChargingFragmentBottomSheet {
            val bottomSheet = StopChargingFragmentBottomSheet()
            bottomSheet.hours = hours
            bottomSheet.minutes = minutes
            bottomSheet.internalClickEvent = internalClickEvent
            return bottomSheet
        }
    }

    override fun initView(binding: StopChargingFragmentBinding) {

        // Each initView call builds new dependencies. ShareModulesService.dataStore must already
        // be set, or the !! throws.
        val kmmLibCallback =
            CallKmmMethod(requireContext(), MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val standardDispatcherProvider = StandardDispatcherProvider()
        val commonDataStore = CommonDataStore(ShareModulesService.dataStore!!)
        val isNetwork = ShareModulesService.isNetwork()
        val customViewModelFactory = CustomViewModelFactory(
            kmmLibCallback,
            standardDispatcherProvider,
            commonDataStore,
            isNetwork
        )
        // Scoped to this fragment, the provider returns the existing view model if one is already
        // stored, and uses the factory only when it has to create one.
        viewModel = ViewModelProvider(
            this,
            customViewModelFactory
        )[StopChargingViewModel::class.java]
        mBinding = binding
        binding.viewModel = viewModel
        // Runs for as long as the fragment's lifecycle scope and overwrites uUIDS on every
        // emission.
        lifecycleScope.launch {
            viewModel.commonDataStore?.getChargingUUIDS()?.collect {
                uUIDS = it
            }
        }


        // Both conditions must hold, so losing the network before the stop tap leaves the sheet
        // open.
        viewModel.isNetwork.observe(this, Observer {
            if (it == false && viewModel.stopChargingButtonClicked.value == true) {
                dismissAllowingStateLoss()
                dismissLoader()
            }
        })

        mBinding.btnCancel.setOnClickListener {
            logEventsToFireBaseAnalytics("ag_Chrg_Stop_Cancel_Clicked")
            dismissAllowingStateLoss()
        }

        // The result is sent before any network check, so a listener hears about the tap even when
        // offline.
        mBinding.btnStopCharging.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("is_stop_charging_clicked", true)
            setFragmentResult("bottom_stop_charging_clicked", bundle)

            logEventsToFireBaseAnalytics("ag_API_StopChrg_Called")
            callStopSessionKmmMethod()
        }
    }

    /**
     * Closes the loader and the sheet first, then acts only when data is non-null and the network
     * is up. isChargingStopped must be non-null. COMPLETED and USER_INTERRUPTED go to the end
     * screen, any other reason goes to the error screen, and a session that is not stopped causes
     * no navigation.
     */
    private fun handleChargingSessionData(
        data: ChargingSessionData?,
        stopChargingApiStatus: Boolean
    ) {
        dismissLoader()
        dismissAllowingStateLoss()
        data?.let { it ->
            if (viewModel.isNetwork.value == true) {
                if (it.isChargingStopped!!) {
                    if (it.chargingStoppedReason == "COMPLETED" || it.chargingStoppedReason == "USER_INTERRUPTED") {
                        navigateToEndChargingFragment(it, stopChargingApiStatus)
                    } else {
                        navigateToChargingErrorScreen()
                    }
                }
            }
        }
    }

    /**
     * When offline, only the error dialog is dismissed; the flag keeps its value and no navigation
     * happens.
     */
    private fun navigateToChargingErrorScreen(isErrorPrompt: Boolean = true) {
        showErrorDilg?.dismissAllowingStateLoss()
        if (viewModel.isNetwork.value == true) {
            viewModel.stopChargingButtonClicked.value = false
            val bundle = Bundle()
            bundle.putBoolean("ERROR", isErrorPrompt)
            findNavController().navigate(
                R.id.action_global_on_charging, bundle
            )
        }
    }

    /**
     * internalClickEvent fires whatever stopChargingApiStatus is, but navigation happens only when
     * it is true. minutesCharged must be non-null or the !! throws. The first two converted
     * elements become HOURS and MINUETS, with 0 standing in for null.
     */
    private fun navigateToEndChargingFragment(
        stopChargingData: ChargingSessionData,
        stopChargingApiStatus: Boolean
    ) {
        showErrorDilg?.dismissAllowingStateLoss()
        internalClickEvent.OnClickEvent()
        val diffHourMinutesSeconds = stopChargingData.minutesCharged?.let {
            convertMinToHourMinutesSeconds(it)
        }!!
        if (stopChargingApiStatus) {
            val bundle = Bundle()
            bundle.putString("selected_date", stopChargingData.startedAt)
            bundle.putString("charging_session_data", Gson().toJson(stopChargingData))
            bundle.putBoolean("IS_SESSIONS_COMPLETED", false)
            bundle.putInt("HOURS", diffHourMinutesSeconds[0] ?: 0)
            bundle.putInt("MINUETS", diffHourMinutesSeconds[1] ?: 0)
            viewModel.stopChargingButtonClicked.value = false
            findNavController().navigate(
                R.id.action_global_charging_error, bundle
            )
        }
    }

    /**
     * When online, the flag is set to true, which lets the network observer close the sheet if the
     * connection later drops. The sheet is then dismissed. When offline, nothing runs beyond the
     * fragment result already sent.
     */
    private fun callStopSessionKmmMethod() {
        if (viewModel.isNetwork.value == true) {
            viewModel.stopChargingButtonClicked.value = true
            uUIDS?.let {
                val context = requireActivity()
                Log.d("TAG", "showLoader: callStopSessionKmmMethod")
                showLoader(context, false)
            }
            dismissAllowingStateLoss()
        }
    }
}
