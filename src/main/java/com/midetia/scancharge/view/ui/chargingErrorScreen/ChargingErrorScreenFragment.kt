/*
 * Shows the charging error screen and lets the user either retry the charging-session lookup or
 * leave for the home screen. The screen builds two view models from one factory, reads the error
 * flag from its arguments, and keeps the stored session UUIDs and location/vehicle data copied
 * into the screen's view model as the data store emits them. It also watches the session-state
 * results. A successful retry marks app feedback as pending and opens the charging summary with a
 * JSON-encoded DurationModel. A failed retry shows an error message and resets the state.
 */
package com.midetia.scancharge.view.ui.chargingErrorScreen

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.FragmentChargingErrorScreenBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.utils.handleOnBackPressToCIHome
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData as emptyChargingSessionData
import com.midetia.sharedmodule.BaseFragment
import com.midetia.sharedmodule.OnChargingSessionViewModel
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.checkStringNullOrEmpty
import com.midetia.sharedmodule.utils.convertMinToHourMinutesSeconds
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.showErrorDilg
import com.google.gson.Gson
import kotlinx.coroutines.launch

class ChargingErrorScreenFragment :
    BaseFragment<FragmentChargingErrorScreenBinding>(R.layout.fragment_charging_error_screen) {

    /**
     * Kept so the click listener can read the button's current label after initView returns.
     */
    private lateinit var mBinding: FragmentChargingErrorScreenBinding
    lateinit var viewModel: ChargingErrorScreenViewModel
    var onChargingSessionViewModel: OnChargingSessionViewModel?=null

    override fun initView(binding: FragmentChargingErrorScreenBinding) {
        val network = CallKmmMethod(
            requireContext(),
            MapperMargarita(),
            MapperCosmopolitan(),
            MapperCoffee()
        )
        // One factory serves both view models, so they share the same network caller, dispatcher
        // provider, data store and network flag; both are scoped to this fragment.
        var factory = CustomViewModelFactory(
            network,
            StandardDispatcherProvider(),
            CommonDataStore(ShareModulesService.dataStore!!),
            ShareModulesService.isNetwork
        )
        viewModel =
            ViewModelProvider(this, factory)[ChargingErrorScreenViewModel::class.java]
        onChargingSessionViewModel =
            ViewModelProvider(this, factory)[OnChargingSessionViewModel::class.java]

        mBinding = binding
        binding.viewModel = viewModel
        // The argument key is "error" in lower case; if there are no arguments or no such key, the
        // flag defaults to true.
        viewModel.isError.value =
            arguments?.getBoolean("ERROR".lowercase(), true) ?: true
        // Closes any error dialog still open; allowing state loss avoids an exception if the
        // fragment's state has already been saved.
        showErrorDilg?.dismissAllowingStateLoss()
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE, true
        )

        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                try {
                    // Observed with viewLifecycleOwner, so updates stop when the view is
                    // destroyed; each emission replaces the stored uuids that the retry button
                    // later reads.
                    viewModel.commonDataStore?.getChargingUUIDS()
                        ?.asLiveData()
                        ?.observe(viewLifecycleOwner) { uuids ->
                            viewModel.uuids = uuids
                        }
                } catch (e: Exception) {
                    logNonFatalToFireBaseCrashlytics(e)
                }
            }
        }
        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                try {
                    // Collection lasts as long as the flow keeps emitting within lifecycleScope;
                    // each value overwrites locationData, which navigation needs. Any exception is
                    // only logged as a non-fatal.
                    viewModel.commonDataStore?.getLocationVehicleData()?.collect {
                        viewModel.locationData = it
                    }
                } catch (e: Exception) {
                    logNonFatalToFireBaseCrashlytics(e)
                }
            }
        }

        onChargingSessionViewModel?.let {
            it.dispatcherProvider?.let { dispatcher ->
                lifecycleScope.launch(dispatcher.main) {
                    // Collection restarts each time the view reaches STARTED and is cancelled when
                    // it drops below that state.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        onChargingSessionViewModel?.getSessionState?.collect {
                            when (it) {
                                is Result.Initial -> {

                                }

                                is Result.Failure -> {
                                    // Resetting to Initial with empty data means a re-collection
                                    // after the view restarts sees Initial rather than the same
                                    // failure again.
                                    onChargingSessionViewModel?.getSessionState?.value =
                                        Result.Initial(
                                            emptyChargingSessionData()
                                        )
                                    dismissLoader()
                                    apiFailure(
                                        it,
                                        this@ChargingErrorScreenFragment,
                                        "Changes could not be made. Please try again"
                                    )
                                }

                                is Result.Loading -> {

                                }

                                is Result.Success -> {
                                    // Hides the loader and hands the session data on to the
                                    // summary navigation.
                                    dismissLoader()
                                    navigateToChargingCompleteSessionPage(it.data)
                                }
                            }
                        }
                    }
                }
            }
        }
        handleOnBackPressToCIHome(this)
        // The button's current label decides whether to retry the session lookup or leave the flow
        mBinding.btnErrorCharging.setOnClickListener {
            when {
                // The action is picked by comparing the displayed text with string resources. A
                // retry is sent only when the network flag is true; otherwise the tap does
                // nothing.
                mBinding.btnErrorCharging.text == (getString(R.string.btn_continue)) -> {
                    if (ShareModulesService.isNetwork.value == true)
                        onChargingSessionViewModel?.getSessionDetails(
                            viewModel.uuids?.sessionUuid.toString(),
                            viewModel.uuids?.token.toString()
                        )
                }

                mBinding.btnErrorCharging.text == (getString(R.string.btn_return_to_explore))
                -> {
                    // Leaving the flow is delegated to the scan listener, with LEV_HOME_SCREEN as
                    // the target.
                    ScanService.scanListeners?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
                }
            }
        }
    }


    /**
     * Saves the feedback-pending flag on the io dispatcher first, so the flag is set even when the
     * method stops early. It stops without navigating if data or minutesCharged is null, or if no
     * location data has arrived yet.
     */
    private fun navigateToChargingCompleteSessionPage(data: ChargingSessionData?) {
        viewModel.dispatcherProvider?.let { dispatcher ->
            lifecycleScope.launch(dispatcher.io) {
                viewModel.commonDataStore?.saveBooleanValue(
                    PreferenceKeys.IS_APP_FEEDBACK_PENDING, true
                )
            }
            val minutesCharged = data?.minutesCharged ?: return@let
            // Only the first two elements of the converted result are used, each passed to
            // DurationModel as a string.
            val duration = convertMinToHourMinutesSeconds(minutesCharged)
            viewModel.locationData?.let {
                val bundle = Bundle()
                // The first argument is true only when the stop reason equals "COMPLETED" exactly.
                // Each location and vehicle string goes through checkStringNullOrEmpty. The whole
                // session data is also embedded as its own JSON string.
                val durationData = DurationModel(
                    data.chargingStoppedReason == "COMPLETED",
                    duration[0].toString(), duration[1].toString(),
                    data.startedAt,
                    locationName = checkStringNullOrEmpty(it.locationName),
                    locationAddress = checkStringNullOrEmpty(it.locationAddress),
                    selectedVehicle = checkStringNullOrEmpty(it.vehicleSelected),
                    vehicleCategory = checkStringNullOrEmpty(it.vehicleCategory),
                    chargingSessionData = checkStringNullOrEmpty(Gson().toJson(data))
                )
                // The model travels as a single JSON string under the key "DurationModel", so the
                // receiving screen must rebuild it with the same type.
                bundle.putString(
                    "DurationModel", Gson().toJson(durationData)
                )
                // Navigation must run on the main thread.
                lifecycleScope.launch(dispatcher.main) {
                    // A global action id is used, so the navigation does not depend on this
                    // fragment's own actions in the graph.
                    findNavController().navigate(
                        R.id.action_global_charging_summery_end, bundle
                    )
                }
            }
        }
    }
}
