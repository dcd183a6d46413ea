/*
 * Runs the start-charging screen, which takes the user from a scanned charging point to a charge
 * request. It parses QRData from the fragment arguments and shows the location. It asks the user
 * to confirm the socket connection, then gets a vehicle from the network, the cached list or the
 * scooter details held by ShareModulesService. Picking a vehicle triggers a fare estimate, and the
 * start button sends the charge request through StartChargingViewModel. Results come back through
 * flows collected in initView, and an ongoing-session error can send the user to the
 * charging-progress screen.
 */
package com.midetia.scancharge.view.ui.startCharging

import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.models.ChargingData
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.StartChargingFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.convertMinutesTOduration
import com.midetia.scancharge.view.ui.activity.AtherScanActivity
import com.midetia.scancharge.view.ui.scan.vehicleConnectSocket.VehicleConnectSocketFragment
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionFragment
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionViewModel
import com.midetia.sharedmodule.custom.CustomDialogFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.LocationData
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.data.model.errorModel.ChargingSession
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.interfaces.InternalPassDataEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.checkStringNullOrEmpty
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.isEmptyString
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.showErrorDilg
import com.midetia.sharedmodule.utils.showLoader
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.midetia.sharedmodule.BaseFragment
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Hilt entry point whose views come from StartChargingFragmentBinding; initView runs the whole
 * setup in one pass and the click listeners drive everything after it.
 */
@AndroidEntryPoint(BaseFragment::class)
class StartChargingFragment :
    Hilt_StartChargingFragment<StartChargingFragmentBinding>(R.layout.start_charging_fragment) {
    internal lateinit var viewModel: StartChargingViewModel
    /**
     * Built from the same factory as viewModel, and only used to pass a vehicle that was picked
     * automatically.
     */
    private lateinit var vehicleSelectionViewModel: VehicleSelectionViewModel
    private lateinit var mBinding: StartChargingFragmentBinding
    internal var vehicleSelectionFragment: VehicleSelectionFragment? = null
    /**
     * Stays null until the first emission of the user-details flow, so token-guarded actions do
     * nothing before then.
     */
    internal var userDetails: UserDetails? = null

    /**
     * A value of 0 means no vehicle has been picked, and the start button ignores clicks while it
     * is 0.
     */
    private var selectedVehicleID: Int = 0
    private var selectedVehicleName: String? = null

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. When it is true, the
         * socket-confirmation sheet is skipped, and onResume resets it to false.
         */
        var navigateFrom: Boolean = false
    }

    /**
     * Builds one factory and passes it to both view models, so they share the same data store,
     * dispatcher and network flag.
     */
    override fun initView(binding: StartChargingFragmentBinding) {
        val margarita = MapperMargarita()
        val cosmopolitan = MapperCosmopolitan()
        val coffee = MapperCoffee()
        val factory = CustomViewModelFactory(CallKmmMethod(
            requireContext(),
            margarita,
            cosmopolitan,
            coffee,
        ), StandardDispatcherProvider(), CommonDataStore(ShareModulesService.dataStore!!), ShareModulesService.isNetwork)

        viewModel = ViewModelProvider(this, factory)[StartChargingViewModel::class.java]
        vehicleSelectionViewModel = ViewModelProvider(this,factory)[VehicleSelectionViewModel::class.java]
        mBinding = binding
        binding.viewModel = viewModel
        viewModel.setTitle()
        // The hour and minute fields both start from the same string resource before any duration
        // is calculated.
        viewModel.durationHour.value = getString(com.midetia.scancharge.R.string._00)
        viewModel.durationMinutes.value = getString(com.midetia.scancharge.R.string._00)
        viewModel.category.value = ""
        viewModel.dispatcherProvider?.let {
            // Collects on the io dispatcher for as long as the lifecycle scope lives, so later
            // emissions keep replacing userDetails; collection errors are only logged.
            lifecycleScope.launch(it.io) {
                try {
                    viewModel.commonDataStore?.getUserDetails()?.collect {
                        userDetails = it
                    }
                } catch (e: Exception) {
                    e.logNonFatalToFireBaseCrashlytics()
                }
            }
        }
        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                // Loads the cached vehicle list, which is the fallback sheet content when there is
                // no network.
                viewModel.selectionUserVehiclesList.value =
                    viewModel.commonDataStore!!.getUserVehicleList(this)
            }
        }
        // Expects the QR payload as JSON under "barcodeLocation". This must run before
        // initialUISetting, which reads viewModel.qrData.
        if (arguments != null) {
            val gson = Gson()
            viewModel.qrData = gson.fromJson(arguments?.getString("barcodeLocation"), QRData::class.java)
        }
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE, true)
        // Each new duration value sets the strike-through flag on the estimated price text.
        viewModel.chargingDuration.observe(this) {
            mBinding.tvEstimationPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        }
        initialUISetting()
        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                viewModel.vehicleListState.collect {
                    when (it) {
                        is Result.Success -> {
                            // Keeps the fetched list for getVehicleData lookups, then opens the
                            // selection sheet; callBottomSheetVehicleSelection clears the loader.
                            viewModel.selectionVehiclesList = ArrayList(it.data.orEmpty())
                            callBottomSheetVehicleSelection(viewModel.selectionUserVehiclesList.value)
                        }
                        is Result.Failure -> {
                            // Clears the loader that vehicleListApi shows before calling the view
                            // model.
                            dismissLoader()
                            apiFailure(
                                it,
                                this@StartChargingFragment,
                                "Something went wrong, please try again after sometime."
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                // Passes handling of start-charge results to StartChargeCollector, which is given
                // this fragment.
                viewModel.startChargeState.collect(StartChargeCollector(this@StartChargingFragment))
            }
        }

        viewModel.dispatcherProvider?.let {
            lifecycleScope.launch(it.main) {
                // Collects only while the view is at least STARTED; each estimate sets the
                // fare steps and price the duration buttons use.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectEstimatedFareState()
                }
            }
        }

        // On reconnect the duration is recalculated; while offline the start button is kept
        // disabled.
        viewModel.isNetwork.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.calculateDuration()
            } else {
                viewModel.isStartChargingButtonEnable.value = false
            }
        }

    }

    /**
     * Handles a start failure that may report an existing session. If any of the four session
     * UUIDs is empty, a generic API failure is shown. Otherwise the session is saved and a dialog
     * offers to go to the charging-progress screen.
     */
    internal fun callErrorPopup(failure: Result.Failure<*>, chargingSession: ChargingSession) {
        dismissLoader()
        if (isEmptyString(chargingSession.dbUUID)
            || isEmptyString(chargingSession.podUUID)
            || isEmptyString(chargingSession.locationUUID)
            || isEmptyString(chargingSession.sessionUUID)
        ) {
            apiFailure(failure, this, "Something went wrong, please try again after sometime.")
        } else {
            // Saves the reported session together with the matching vehicle found by
            // getVehicleData.
            lifecycleScope.launch {
                viewModel.commonDataStore?.setUpdatedChargingSession(
                    chargingSession,
                    getVehicleData(chargingSession.vehicleId)
                )
            }
            showErrorDilg = CustomDialogFragment.newInstance(
                R.string.ongoing_session_error_title,
                getString(R.string.ongoing_session_error_description),
                getString(R.string.ongoing_session_btn_text),
                object : InternalClickEvent {
                    override fun OnClickEvent() {
                        reDirectOnChargeProgress()
                    }
                })
            showErrorDilg?.show(childFragmentManager, "")
        }
    }

    /**
     * Scans selectionVehiclesList for the id, and the last match wins. For example, with id 7 and
     * no match, it returns UserVehiclesData(vehicleID = 7) with nothing else filled.
     */
    private fun getVehicleData(vehicleId: Int?): UserVehiclesData {
        var vehicleData = UserVehiclesData(vehicleID = vehicleId)
        if (!viewModel.selectionVehiclesList.isNullOrEmpty()) {
            viewModel.selectionVehiclesList?.forEach {
                if (it.vehicleID == vehicleId) {
                    vehicleData = it
                }
            }
        }
        return vehicleData
    }

    internal fun reDirectOnChargeProgress() {
        lifecycleScope.launch {
            // Only acts while the current destination is chargingFragment; otherwise the call does
            // nothing. A null qrData field becomes the text "null" through toString.
            if (findNavController().currentDestination?.id == R.id.chargingFragment) {
                (activity as AtherScanActivity).updateChargingDetails(
                    ChargingData(
                        charging = true,
                        hours = viewModel.chargingDuration.value?.hours ?: 0,
                        minutes = viewModel.chargingDuration.value?.minutes ?: 0,
                        dbUuid = (viewModel.qrData?.dbUUID).toString(),
                        podUuid = (viewModel.qrData?.podUUID).toString(),
                        locationUuid = (viewModel.qrData?.locationUUID).toString(),
                        sessionUuid = viewModel.sessionUUID,
                        sessionId = viewModel.sessionID,
                        podType = (viewModel.qrData?.podType).toString(),
                        fareCost = (viewModel.qrData?.energyBasedFareText).toString()
                    )
                )
                // The charging duration goes to the next screen as JSON under "DurationData".
                val bundle = Bundle().apply {
                    val gson = Gson()
                    putString("DurationData",gson.toJson(viewModel.chargingDuration.value))
                }
                findNavController().navigate(R.id.action_global_on_charging,bundle)
            }
        }
    }

    private fun initialUISetting() {
        try {
            // The location is shown and saved only when both address and name are non-empty;
            // otherwise the location fields keep their earlier values.
            if (!viewModel.qrData?.locationAddress.isNullOrEmpty()
                && !viewModel.qrData?.locationName.isNullOrEmpty()
            ) {
                viewModel.locationAddress.value =
                    checkStringNullOrEmpty(viewModel.qrData?.locationAddress)
                viewModel.locationName.value =
                    checkStringNullOrEmpty(viewModel.qrData?.locationName)
                viewModel.dispatcherProvider?.let {
                    lifecycleScope.launch(it.io) {
                        viewModel.commonDataStore?.saveLocationData(
                            LocationData(
                                viewModel.locationName.value,
                                viewModel.locationAddress.value
                            )
                        )
                    }
                }
            }
            // When navigateFrom is true, the socket-confirmation step is skipped.
            if (!navigateFrom) {
                callBottomSheetDialog()
            }
            onclickMethods()
            // Runs after the listeners are attached and inside the same try, so an exception
            // anywhere above stops it and is only logged.
            viewModel.setDataForChargingDuration()
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
        }

    }

    private fun onclickMethods() {
        // Choosing a different vehicle follows the same app-type split as the socket-confirmation
        // callback, with an offline fallback to the cached list on GRID_APP.
        mBinding.tvVehicleChangeStartCharging.setOnClickListener {
            logEventsToFireBaseAnalytics("ag_Chrg_StrtChrg_ChgVehicle_Clicked")
            when (ShareModulesService.appType) {
                AppTypeEnum.GRID_APP -> {
                    if (viewModel.isNetwork.value == true) {
                        vehicleListApi()
                    } else {
                        callBottomSheetVehicleSelection(viewModel.selectionUserVehiclesList.value)
                    }
                }

                AppTypeEnum.ATHER_APP -> {
                    getScooterListOfDataFromAtherapp()
                }

                else -> {}
            }
        }

        // Nothing happens unless the device is online and a vehicle has been picked.
        mBinding.btnStartCharging.setOnClickListener {
            if (viewModel.isNetwork.value == true) {
                if (selectedVehicleID != 0) {
                    logEventsToFireBaseAnalytics("ag_API_StartChrg_Called")
                    // Moves the vehicle-list state back to Initial, so the collector in initView
                    // falls into its empty branch instead of holding a Success.
                    viewModel.vehicleListState.value = Result.Initial(emptyList())
                    showLoader(requireActivity(), false)
                    userDetails?.token?.let { token ->
                        val parameters = ChargingParameters(
                            viewModel.qrData?.locationUUID,
                            viewModel.qrData?.dbUUID,
                            viewModel.qrData?.podUUID,
                            // Ather app vehicle ids carry an "s_" prefix
                            if (ShareModulesService.appType == AppTypeEnum.ATHER_APP) {
                                "s_$selectedVehicleID"
                            } else {
                                selectedVehicleID.toString()
                            }
                        )

                        // A PUBLIC pod sends tariff type "TIME_BASED", and every other pod type
                        // sends "TIME".
                        val fareType =
                            if (viewModel.qrData?.podType == PodType.PUBLIC) {
                                "TIME_BASED"
                            } else {
                                "TIME"
                            }
                        // chargingDuration must already hold a value here; a null value throws
                        // when the request is built.
                        val duration =
                            convertMinutesTOduration(viewModel.chargingDuration.value!!)
                        val body = StartChargeRequest(
                            tariffType = fareType,
                            minutesToCharge = duration,
                            user = userDetails?.userId
                        )
                        viewModel.startCharging(token, parameters, body)
                    }
                }
            }
        }
    }

    /**
     * Builds the vehicle list from ShareModulesService.listOfScanScooterDetails. Each name is the
     * registration if it is non-empty, else the VIN, else an empty string; for example, an empty
     * registration and VIN "V1" gives "V1".
     */
    private fun getScooterListOfDataFromAtherapp() {
        val scooterListClass: MutableList<UserVehicleListClass> = mutableListOf()
        ShareModulesService.listOfScanScooterDetails?.forEach { model ->
            val vName =
                if (model.registration != null && model.registration?.isNotEmpty() == true) {
                    model.registration ?: ""
                } else if (model.vin != null && model.vin?.isNotEmpty() == true) {
                    model.vin ?: ""
                } else {
                    ""
                }
            scooterListClass.add(
                UserVehicleListClass(
                    modelName = vName,
                    id = model.scooterId
                )
            )
        }
        // With two or more vehicles the sheet opens. Exactly one vehicle is picked without asking,
        // and an empty list does nothing.
        if (scooterListClass.isNotEmpty() && scooterListClass.size > 1) {
            callBottomSheetVehicleSelection(scooterListClass)
        } else if (scooterListClass.size == 1) {
            scooterListClass.forEach { model ->
                if (model.makerName?.lowercase(Locale.getDefault()) == "other") {
                    selectedVehicleName = model.modelName.toString()
                } else {
                    selectedVehicleName = model.makerName.toString() + " " + model.modelName
                }
                model.id?.let { selectedVehicleID = it }
                if (selectedVehicleName != null)
                    viewModel.vehicleName.value =
                        checkStringNullOrEmpty(selectedVehicleName)
                viewModel.category.value = checkStringNullOrEmpty(model.category)
                // Here the estimate is requested only once, guarded by estimationApiCalled, and
                // also needs network and a non-zero stepSize.
                if (getCurrentStateNetworkLiveData().value == true && viewModel.stepSize != 0) {
                    userDetails?.token?.let { token ->
                        if (!viewModel.estimationApiCalled) {
                            viewModel.getEstimatedFare(token)
                        }
                    }
                }
                // Passes the automatically picked vehicle to the selection view model, since no
                // sheet was shown.
                vehicleSelectionViewModel.setData(model)
            }
        }
    }

    /**
     * Shows the socket-confirmation sheet as non-cancelable, so the user must confirm. Confirming
     * continues to vehicle selection for the current app type.
     */
    private fun callBottomSheetDialog() {
        val mEventData = object : InternalClickEvent {
            override fun OnClickEvent() {
                logEventsToFireBaseAnalytics("ag_Charging_SocketConnectionConfirmed")
                when (ShareModulesService.appType) {
                    AppTypeEnum.GRID_APP -> {
                        vehicleListApi()
                    }

                    AppTypeEnum.ATHER_APP -> {
                        getScooterListOfDataFromAtherapp()
                    }

                    else -> {}
                }
            }
        }
        val vehicleConnectSocketFragment =
            VehicleConnectSocketFragment.newInstance(mEventData, viewModel.qrData)
        vehicleConnectSocketFragment.isCancelable = false
        vehicleConnectSocketFragment.show(childFragmentManager, "")
    }

    /**
     * When online, it fetches the list and the result arrives through the vehicleListState
     * collector in initView. When offline, it opens the cached list at once. With no token,
     * nothing happens and no loader is shown.
     */
    private fun vehicleListApi(){
        if (viewModel.isNetwork.value == true) {
            userDetails?.token?.let { token ->
                showLoader(requireActivity(), false)
                viewModel.userId = userDetails?.userId?.toString()
                viewModel.getVehicleList(token)
            }
        } else {
            callBottomSheetVehicleSelection(viewModel.selectionUserVehiclesList.value)
        }
    }

    /**
     * Opens a fresh selection sheet each time it is called. The callback stores the picked
     * vehicle: maker "Other" with model "X" gives "X", and maker "A" with model "B" gives "A B".
     */
    internal fun callBottomSheetVehicleSelection(selectionVehiclesList: List<UserVehicleListClass>?) {
        val internalPassDataEvent: InternalPassDataEvent<UserVehicleListClass> =
            object : InternalPassDataEvent<UserVehicleListClass> {
                override fun OnClickEvent(position: Int, data: UserVehicleListClass) {
                    if (data.makerName?.lowercase(Locale.getDefault()) == "other") {
                        selectedVehicleName = data.modelName.toString()
                    } else {
                        selectedVehicleName = data.makerName.toString() + " " + data.modelName
                    }
                    data.id?.let { selectedVehicleID = it }
                    if (selectedVehicleName != null)
                        viewModel.vehicleName.value =
                            checkStringNullOrEmpty(selectedVehicleName)
                    viewModel.category.value = checkStringNullOrEmpty(data.category)
                    // Unlike the single-vehicle path, each pick requests a new estimate, with no
                    // estimationApiCalled check.
                    if (viewModel.isNetwork.value == true && viewModel.stepSize != 0) {
                        userDetails?.token?.let { token -> viewModel.getEstimatedFare(token) }
                    }
                }
            }
        vehicleSelectionFragment =
            VehicleSelectionFragment.newInstance(internalPassDataEvent, selectionVehiclesList)
        vehicleSelectionFragment?.isCancelable = false
        // A new instance has a null dialog and is not removing, so the first part holds and the
        // sheet is shown.
        if ((!vehicleSelectionFragment?.isRemoving!! && vehicleSelectionFragment?.dialog == null)
            || vehicleSelectionFragment?.dialog?.isShowing!!
        ) {
            // Clears the vehicle-list state before showing the sheet, so the collector is no
            // longer left on a Success result.
            viewModel.vehicleListState.value = Result.Initial(emptyList())
            vehicleSelectionFragment?.show(childFragmentManager, "")
            dismissLoader()
        }
    }

    /**
     * When a selection sheet with a live dialog exists and navigateFrom is set, the flag is
     * cleared and the sheet is dismissed. For GRID_APP the vehicle list is then fetched again, and
     * the collector in initView reopens the sheet.
     */
    override fun onResume() {
        super.onResume()
        vehicleSelectionFragment?.let { fragment ->
            fragment.dialog?.let {
                if (!fragment.isRemoving) {
                    if (navigateFrom) {
                        navigateFrom = false
                        vehicleSelectionFragment?.dismissAllowingStateLoss()
                        when (ShareModulesService.appType) {
                            AppTypeEnum.GRID_APP -> {
                                vehicleListApi()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
