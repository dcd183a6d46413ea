/*
 * Shows an end-of-charging screen that plays a progress animation and, once it finishes, opens the
 * charging summary. initView builds the view model, binds it, and starts two IO coroutines that
 * copy charging UUIDs and location and vehicle data from the common data store into fields.
 * Navigation arguments supply the completion flag, hours, minutes, date and a JSON-encoded
 * session, which fill the binding and the view model. When the animation ends, the navigation
 * method runs only if locationData has already arrived, then packs everything into a JSON
 * DurationModel for the summary screen.
 */
package com.midetia.scancharge.view.ui.endCharging

import android.animation.Animator
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.EndChargingFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.handleOnBackPressToCIHome
import com.midetia.sharedmodule.BaseFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.model.LocationVehicleData
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.google.gson.Gson
import kotlinx.coroutines.launch

class EndChargingFragment : BaseFragment<EndChargingFragmentBinding>(R.layout.end_charging_fragment) {
    private lateinit var mBinding: EndChargingFragmentBinding
    private lateinit var viewModel: EndChargingViewModel
    private var uuids: UUIDS? = null
    lateinit var locationData: LocationVehicleData
    override fun initView(binding: EndChargingFragmentBinding) {

        // The factory takes a CallKmmMethod built with three mappers, a dispatcher provider, a
        // data store wrapper and the network flag; dataStore!! throws if
        // ShareModulesService.dataStore is null.
        viewModel = ViewModelProvider(
            this, CustomViewModelFactory(
                CallKmmMethod(
                    requireContext(),
                    MapperMargarita(),
                    MapperCosmopolitan(),
                    MapperCoffee()
                ),
                StandardDispatcherProvider(),
                CommonDataStore(ShareModulesService.dataStore!!),
                ShareModulesService.isNetwork
            )
        ).get(EndChargingViewModel::class.java)
        mBinding = binding
        mBinding.viewModel = viewModel
        // Skipped silently when no module communication is set.
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE, true
        )
        // Both reads run only when the view model has a dispatcher provider; without one, uuids
        // stays null and locationData is never set, so the later navigation does nothing.
        viewModel.dispatcherProvider?.let { dispatcherProvider ->
            lifecycleScope.launch(dispatcherProvider.io) {
                try {
                    // The flow is turned into LiveData tied to viewLifecycleOwner, so uuids is
                    // replaced on each emission while the view exists.
                    viewModel.commonDataStore?.getChargingUUIDS()?.asLiveData()
                        ?.observe(viewLifecycleOwner) {
                            uuids = it
                        }
                } catch (e: Exception) {
                    e.logNonFatalToFireBaseCrashlytics()
                }
            }
        }
        viewModel.dispatcherProvider?.let { dispatcherProvider ->
            lifecycleScope.launch(dispatcherProvider.io) {
                try {
                    // collect does not return while the flow keeps emitting, so locationData
                    // always holds the latest value; any failure is logged as non-fatal instead of
                    // crashing.
                    viewModel.commonDataStore?.getLocationVehicleData()?.collect { model ->
                        locationData = model
                    }
                } catch (e: Exception) {
                    e.logNonFatalToFireBaseCrashlytics()
                }
            }
        }
        // With no arguments, the binding values stay null and the view model keeps its defaults.
        if (arguments != null) {
            mBinding.isSessionCompleted = arguments?.getBoolean("IS_SESSIONS_COMPLETED", false)
            mBinding.hours = arguments?.getInt("HOURS", 0)
            // toString on a null String gives "null", so a missing selected_date becomes the text
            // "null", not null.
            viewModel.selectedDate = arguments?.getString("selected_date").toString()
            // Gson returns null for a null JSON string, so a missing charging_session_data leaves
            // chargingSessionData null and sends the navigation method to its fallback.
            viewModel.chargingSessionData = Gson().fromJson(
                arguments?.getString("charging_session_data"),
                ChargingSessionData::class.java
            )
            mBinding.minutes = arguments?.getInt("MINUETS", 0)
        }
        mBinding.ivEndProgress.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Only a completed animation navigates; a cancelled one does not.
            override fun onAnimationEnd(animation: Animator) {
                navigateTocharingCompleteSessionPage()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Animation canceled
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Animation repeated
            }
        })

        handleOnBackPressToCIHome(this)
    }


    private fun navigateTocharingCompleteSessionPage() {
        // If location data has not arrived when the animation ends, the method returns without
        // navigating.
        if (::locationData.isInitialized) {
            viewModel.dispatcherProvider?.let { dispatcherProvider ->
                lifecycleScope.launch(dispatcherProvider.io) {
                    // The flag is saved in its own coroutine and is not awaited before navigation
                    // starts.
                    viewModel.commonDataStore?.saveBooleanValue(
                        PreferenceKeys.IS_APP_FEEDBACK_PENDING, true
                    )
                }
            }
            // durationModel is null only when isSessionCompleted is null; the nested lets just
            // name each value. Hours and minutes are turned into strings, so 2 becomes "2" and a
            // null value becomes "null".
            val durationModel = mBinding.isSessionCompleted?.let { isCompleted ->
                mBinding.hours.toString()
                    .let { hours ->
                        mBinding.minutes.toString().let { minutes ->
                            viewModel.selectedDate.let { sessionDate ->
                                locationData.locationName.let { locationName ->
                                    locationData.locationAddress.let { locationAddress ->
                                        locationData.vehicleSelected.let{
                                                selectedVehicle ->
                                            locationData.vehicleCategory.let{
                                                    vehicleCategory ->
                                                if(viewModel.chargingSessionData!=null)
                                                    // The session from the arguments is preferred and is
                                                    // serialized back to JSON; otherwise
                                                    // locationData.sessionData is used, and !! throws if
                                                    // that is null too.
                                                    Gson().toJson(viewModel.chargingSessionData).let { sessionData->
                                                        DurationModel(isCompleted, hours, minutes, sessionDate, locationName, locationAddress, selectedVehicle, vehicleCategory,sessionData)
                                                    }
                                                else{
                                                    locationData.sessionData!!.let { sessionData ->
                                                        DurationModel(isCompleted, hours, minutes, sessionDate, locationName, locationAddress, selectedVehicle, vehicleCategory,
                                                            sessionData
                                                        )
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
            // The model travels as a JSON string under the key "DurationModel" through the global
            // action to the summary screen.
            if (durationModel != null) {
                val bundle = Bundle().apply {
                    putString("DurationModel", Gson().toJson(durationModel))
                }
                findNavController().navigate(
                    R.id.action_global_charging_summery_end, bundle
                )
            }
        }

    }
}
