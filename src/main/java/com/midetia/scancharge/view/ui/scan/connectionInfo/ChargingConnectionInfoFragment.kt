/*
 * Sets up the charging connection info screen. It gets its view model from the shared factory and
 * keeps the binding. It asks the shared module communication to hide the common internet view. It
 * wires the back icon to send a bottom-navigation state change with false and then hand the press
 * to the activity's back dispatcher.
 */
package com.midetia.scancharge.view.ui.scan.connectionInfo

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.ChargingConnectionInfoFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.sharedmodule.BaseFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService

class ChargingConnectionInfoFragment : BaseFragment<ChargingConnectionInfoFragmentBinding>(R.layout.charging_connection_info_fragment) {

    private lateinit var viewModel: ChargingConnectionInfoViewModel
    private lateinit var mBinding:ChargingConnectionInfoFragmentBinding

    override fun initView(binding: ChargingConnectionInfoFragmentBinding) {
        // ShareModulesService.dataStore must already be set, because the !! throws a
        // NullPointerException when it is null. ViewModelProvider keeps one instance per fragment,
        // so the factory arguments only take effect when the view model is first created.
        viewModel = ViewModelProvider(this, CustomViewModelFactory(CallKmmMethod(requireContext(), MapperMargarita(), MapperCosmopolitan(),
            MapperCoffee()), StandardDispatcherProvider(),
            CommonDataStore(ShareModulesService.dataStore!!),ShareModulesService.isNetwork()))[ChargingConnectionInfoViewModel::class.java]
        mBinding = binding
        // Both moduleCommunication calls are safe calls, so each operation is skipped when no
        // communication object is registered.
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.HIDE_COMMON_INTERNET_VIEW)
        mBinding.ivBackIcon.setOnClickListener {
            // The state change is sent before the back press is dispatched, so it is issued while
            // this screen is still current.
            ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE,false)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mBinding.btnNext.setOnClickListener{
            when (findNavController().currentDestination?.id) {
                // No navigation is triggered from this destination
                R.id.chargingConnectionInfo -> {
                }
            }
        }
    }
}
