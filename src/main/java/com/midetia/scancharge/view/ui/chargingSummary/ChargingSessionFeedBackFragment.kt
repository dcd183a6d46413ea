/*
 * Shows the summary screen after a charging session ends. It builds its view model from
 * shared-module services, then reads the session from the JSON "DurationModel" argument. From that
 * it fills the bill lines and a flag saying whether payment is due. The return button reads that
 * flag and the charger type to open either the payment screen or the home screen.
 * ShareModulesService.dataStore must be set before initView runs, because it is dereferenced with
 * !!.
 */
package com.midetia.scancharge.view.ui.chargingSummary

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.FragmentChargingSessionFeedBackBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.utils.handleOnBackPressToCIHome
import com.midetia.sharedmodule.BaseFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.checkStringNullOrEmpty
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.google.gson.Gson

class ChargingSessionFeedBackFragment : BaseFragment<FragmentChargingSessionFeedBackBinding>(
    R.layout.fragment_charging_session_feed_back
) {

    private lateinit var mBinding: FragmentChargingSessionFeedBackBinding
    private lateinit var viewModel: ChargingSessionFeedBackViewModel

    override fun initView(binding: FragmentChargingSessionFeedBackBinding) {
        // The lazy delegate is first read at the ViewModelProvider call below, so the KMM caller,
        // dispatchers and data store are built there.
        val factory: CustomViewModelFactory by lazy {
            CustomViewModelFactory(
                CallKmmMethod(
                    requireContext(),
                    MapperMargarita(),
                    MapperCosmopolitan(),
                    MapperCoffee()
                ), StandardDispatcherProvider(), CommonDataStore(
                    ShareModulesService.dataStore!!
                ),
                ShareModulesService.isNetwork
            )
        }
        // ViewModelProvider scopes the view model to this fragment, so the factory only constructs
        // it when none is already held.
        viewModel = ViewModelProvider(this, factory)[ChargingSessionFeedBackViewModel::class.java]
        mBinding = binding
        mBinding.viewModel = viewModel
        // The safe call skips the bottom-navigation notification when no module communication is
        // registered.
        val content = ShareModulesService.moduleCommunication
        content?.onProcess(ModuleOperations
            .BOTTOM_NAVIGATION_STATE_CHANGE,true)
        // Without arguments, the session, bill and payment flag keep whatever the view model
        // already holds.
        if (arguments!=null){
            // The session is decoded in two Gson passes: the outer DurationModel first, then its
            // embedded chargingSessionData into ChargingSessionData.
            viewModel.sessionData=Gson().fromJson(arguments?.getString("DurationModel"), DurationModel::class.java)
            viewModel.chargingSessionData = viewModel.sessionData?.chargingSessionData?.let {
                Gson().fromJson(it,
                    ChargingSessionData::class.java
                )
            }
            // The bill takes the total, gross and tax amounts from the decoded session. The tax
            // label adds the percentage in brackets, for example "(18%)".
            viewModel.billDetailsObj.value= ChargingBillDataModel(
                checkStringNullOrEmpty(viewModel.chargingSessionData?.totalAmount),
                resources.getString(R.string.electric_charge),
                checkStringNullOrEmpty(viewModel.chargingSessionData?.grossAmount),
                " ${checkStringNullOrEmpty(viewModel.chargingSessionData?.energyBaseFareText)}",
                resources.getString(R.string.taxes)+" ("+viewModel.chargingSessionData?.taxPercentage+"%)",
                checkStringNullOrEmpty(viewModel.chargingSessionData?.taxAmount)
            )
            // Payment counts as due only when an order ID exists and the total is non-empty and
            // not the exact text "0". A total of "0.00" still counts as due, because this is a
            // string comparison.
            viewModel.paymentDetails.value=viewModel.chargingSessionData?.orderID.isNullOrEmpty().not() && viewModel.chargingSessionData?.totalAmount.isNullOrEmpty().not()&&viewModel.chargingSessionData?.totalAmount!="0"
        }
        mBinding.btnReturnToHome.setOnClickListener {
            logEventsToFireBaseAnalytics("ag_Chrg_Completed_ReturnHome_Clicked")
            // Semi-private chargers with an amount to pay go to the payment screen instead of home
            if((viewModel.chargerType=="SEMI_PRIVATE" || viewModel.chargerType == PodType.SEMI_PRIVATE.type) && viewModel.paymentDetails.value==true){
                val bundle= Bundle()
                bundle.putString("chargingSessionUUID", viewModel.chargingSessionData?.uuid)
                bundle.putString("paymentOrderId", viewModel.chargingSessionData?.orderID)
                // The payment amount is sent as text, with "0" used when the total is empty.
                bundle.putString("paymentAmount", if (viewModel.chargingSessionData?.totalAmount.isNullOrEmpty().not()) viewModel.chargingSessionData?.totalAmount!!.toString() else "0")
                ScanService.scanListeners?.onClick(
                    ModuleNavigation.PAYMENT_SCREEN,
                    bundle
                )
            }else
                ScanService.scanListeners?.onClick(
                    ModuleNavigation.LEV_HOME_SCREEN
                )
        }
        handleOnBackPressToCIHome(this)
    }
   
}
