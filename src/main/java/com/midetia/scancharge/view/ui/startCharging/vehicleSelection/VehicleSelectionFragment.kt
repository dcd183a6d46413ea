/*
 * Shows a bottom sheet that lists the user's vehicles so one can be chosen for charging.
 * newInstance supplies the callback and the list that initView and the helpers read. Once the
 * fragment is resumed, a vehicle id from the view model's observer picks the preselected row.
 * setDefaultValue then stores that vehicle, refreshes the adapter and reports the vehicle through
 * the callback straight away. Taps in the adapter come back through OnClickEvent, which updates
 * the selection and reports it again, and the proceed button reports it once more before
 * dismissing.
 */
package com.midetia.scancharge.view.ui.startCharging.vehicleSelection

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.VehicleSelectionFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.view.ui.startCharging.StartChargingFragment
import com.midetia.sharedmodule.BaseBottomSheetDialogFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.interfaces.InternalPassDataEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

class VehicleSelectionFragment : BaseBottomSheetDialogFragment<VehicleSelectionFragmentBinding>(R.layout.vehicle_selection_fragment),
    InternalPassDataEvent<UserVehicleListClass> {
    private lateinit var mBinding: VehicleSelectionFragmentBinding

    /**
     * Receives the chosen vehicle. Only newInstance sets it, so an instance created any other way
     * throws UninitializedPropertyAccessException when it reports.
     */
    private lateinit var intenalClickEvent: InternalPassDataEvent<UserVehicleListClass>
    private lateinit var viewModel: VehicleSelectionViewModel


    private lateinit var vehicleAdapter: VehicleSelectionListAdapter


    /**
     * Vehicles shown in the sheet. When this is null or empty, proceed is disabled and
     * setDefaultValue does nothing.
     */
    private var selectionVehiclesList: List<UserVehicleListClass>? = null

    private var userVehiclesData: UserVehicleListClass? = null

    /**
     * Id of the selected vehicle as text. Reporting is skipped while this is null, even if
     * userVehiclesData is set.
     */
    private var vehicleID: String? = null

    companion object {
        fun newInstance(
            internalPassDataEvent: InternalPassDataEvent<UserVehicleListClass>,
            selectionVehiclesList: List<UserVehicleListClass>?
        ): VehicleSelectionFragment {
            val fragment = VehicleSelectionFragment()
            fragment.intenalClickEvent = internalPassDataEvent
            fragment.selectionVehiclesList = selectionVehiclesList
            return fragment
        }
    }

    override fun initView(binding: VehicleSelectionFragmentBinding) {

        // The !! on the shared data store throws if ShareModulesService has not set it before the
        // sheet opens.
        viewModel = ViewModelProvider(this, CustomViewModelFactory(
            CallKmmMethod(requireContext(), MapperMargarita(), MapperCosmopolitan(), MapperCoffee()),
            StandardDispatcherProvider(), CommonDataStore(ShareModulesService.dataStore!!),ShareModulesService.isNetwork())
        )[VehicleSelectionViewModel::class.java]
        mBinding = binding
        vehicleAdapter = VehicleSelectionListAdapter(this@VehicleSelectionFragment)
        mBinding.vehicleSelectionListAdapter = vehicleAdapter
        mBinding.viewModel = viewModel

        // Proceed starts enabled only when there is at least one vehicle to choose.
        viewModel.isProceedBtnEnabled.value = if (selectionVehiclesList.isNullOrEmpty()) false else true
        viewModel.checkVehicleListSize(selectionVehiclesList)
        // launchWhenResumed delays registering the observer until the fragment is resumed, so the
        // default selection is applied only then.
        lifecycleScope.launchWhenResumed {
            viewModel.dataStoreVehicleIdObserver.observe(viewLifecycleOwner) { it ->
                val position = getListPosition(it)
                setDefaultValue(position)
            }
        }

        // Failures while reporting are logged as non-fatal so the sheet still dismisses.
        // dismissAllowingStateLoss avoids an exception if the state has already been saved.
        mBinding.btnProceed.setOnClickListener {
         try {
            vehicleDataPassToStartChargingScreenPage()

         }catch (e : Exception) {
             logNonFatalToFireBaseCrashlytics(e)
         }
            dismissAllowingStateLoss()

        }
        mBinding.tvChargerSelectionAddNewVehicle.setOnClickListener {
            // Add-vehicle works only when the current destination is chargingFragment. It sets
            // StartChargingFragment.navigateFrom before handing off to the scan listener, and
            // nothing happens if no listener is set.
            if (findNavController().currentDestination?.id == R.id.chargingFragment) {
                StartChargingFragment.navigateFrom = true
                logEventsToFireBaseAnalytics("ag_ChargingFlow_AddNewVehicle")
                ScanService.scanListeners?.onClick(ModuleNavigation.ADD_VEHICLES_SCREEN)
            }
        }

    }

    /**
     * Reports only when both an id and vehicle data are present. The view model receives the
     * vehicle before the callback does, and the position passed is always 0.
     */
    private fun vehicleDataPassToStartChargingScreenPage() {
        if (vehicleID != null) {
            if (userVehiclesData != null) {
                viewModel.setData(userVehiclesData!!)
                intenalClickEvent.OnClickEvent(0, userVehiclesData!!)
            }
        }
    }
    private fun setDefaultValue(listPosition: Int) {
        if (!selectionVehiclesList.isNullOrEmpty()) {
            // Safe to index here because the list is non-empty and getListPosition returns either
            // a matching index or 0.
            userVehiclesData = selectionVehiclesList?.get(listPosition)
            if(userVehiclesData!=null){
                userVehiclesData?.id?.let { vehicle ->
                    vehicleID = vehicle.toString()
                }
            }
            setAdapter()
            mBinding.recyclerViewChargersList.smoothScrollToPosition(listPosition)
        }
    }

    /**
     * Returns the index of the first vehicle whose id text equals vehicleId, or 0 otherwise. For
     * example, with ids 7, 12 and 30, "12" gives 1, while "99" gives 0, so the first vehicle
     * becomes the default.
     */
    private fun getListPosition(vehicleId: String): Int {
        var position = 0
        selectionVehiclesList?.let {
            it.forEachIndexed { index, userVehicleListClass ->
                if (userVehicleListClass?.id != null && userVehicleListClass.id.toString() == vehicleId) {
                    position = index
                    return position
                }
            }
        }
        return position
    }

    private fun setAdapter() {

        selectionVehiclesList?.let {
            // With more than two vehicles the list height is fixed to a dimension, so the list
            // scrolls instead of growing.
            if (it.size > 2) {
                val lp: ViewGroup.LayoutParams = mBinding.recyclerViewChargersList.layoutParams
                lp.height = resources.getDimension(R.dimen._147sdp).toInt()
                mBinding.recyclerViewChargersList.layoutParams = lp

            }
            mBinding.vehicleSelectionListAdapter?.setList(it, vehicleID)
            // Reports the default vehicle as soon as it is shown, without waiting for a tap.
            vehicleDataPassToStartChargingScreenPage()
        }

    }

    override fun OnClickEvent(position: Int, data: UserVehicleListClass) {
        // remember the selected vehicle and pass it on to the charging session
        userVehiclesData = data
        // A vehicle without an id keeps the earlier vehicleID, so it is still reported if an
        // earlier vehicle had an id.
        data.id?.let { vehicle ->
            vehicleID = vehicle.toString()
        }
   vehicleDataPassToStartChargingScreenPage()
    }
}
