/*
 * Shows the vehicle socket connection prompt as a bottom sheet, and the animation it plays depends
 * on the pod type and generation in the scanned QR data. newInstance should be used to create it,
 * since the click callback and QR data are held only in plain fields, not in the arguments bundle.
 * initView builds and binds the view model and chooses the animation. It then lets the next button
 * close the sheet and fire the callback, but only when the network value is true. The custom
 * dialog expands itself fully once shown.
 */
package com.midetia.scancharge.view.ui.scan.vehicleConnectSocket

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.VehicleConnectSocketFragmentBinding
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.sharedmodule.BaseBottomSheetDialogFragment
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ShareModulesService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class VehicleConnectSocketFragment : BaseBottomSheetDialogFragment<VehicleConnectSocketFragmentBinding>(R.layout.vehicle_connect_socket_fragment) {

    lateinit var mBinding:VehicleConnectSocketFragmentBinding
    private lateinit var viewModel: VehicleConnectSocketViewModel
    /**
     * This stays null when newInstance gets no QR data, and then neither animation branch runs, so
     * both views keep the visibility the layout gives them.
     */
    private var qrData: QRData? = null
    var internalClickEvent : InternalClickEvent? = null

    companion object{
        fun newInstance(internalClickEvent: InternalClickEvent,qrData:QRData?) = VehicleConnectSocketFragment().apply {
            this.internalClickEvent = internalClickEvent
            this.qrData = qrData
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applies the shared module's bottom_dialog style and overrides back handling and show on
        // this anonymous dialog.
        return object:BottomSheetDialog(requireContext(),com.midetia.sharedmodule.R.style.bottom_dialog){
            override fun onBackPressed() {
                // Routes back presses through the dialog's own dispatcher, so registered callbacks
                // handle them first. With no enabled callback, the dispatcher falls back to the
                // dialog's default handling.
                onBackPressedDispatcher.onBackPressed()
            }
            override fun show() {
                super.show()
                // The state change is posted so it runs after the current layout pass. This relies
                // on initView having assigned mBinding before show, otherwise the lateinit access
                // throws.
                mBinding.mainSocketConnectionView.post{this.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
    }

    override fun initView(binding: VehicleConnectSocketFragmentBinding) {
        // As with the other scan screens, the !! throws if ShareModulesService.dataStore has not
        // been set.
        viewModel = ViewModelProvider(
            this, CustomViewModelFactory(
                CallKmmMethod(
                    requireContext(), MapperMargarita(), MapperCosmopolitan(),
                    MapperCoffee()
                ), StandardDispatcherProvider(),
                CommonDataStore(ShareModulesService.dataStore!!), ShareModulesService.isNetwork()
            )
        )[VehicleConnectSocketViewModel::class.java]
        mBinding=binding
        // Assigning the view model to the binding lets layout expressions read it.
        mBinding.viewModel = viewModel
        checkingGenerationForLoadingAnimation()
        mBinding.btnNext.setOnClickListener {
            // A false or still-null network value makes the click do nothing, so the sheet stays
            // open.
            if (currentStateNetworkLiveData.value == true) {
                // dismissAllowingStateLoss does not throw when state has already been saved. The
                // callback runs after the dismissal is requested.
                dismissAllowingStateLoss()
                internalClickEvent?.OnClickEvent()
            }
        }

    }

    /**
     * Picks which socket animation to show from the pod type and generation in qrData.
     */
    private fun checkingGenerationForLoadingAnimation(){

        if(qrData?.podType==PodType.PUBLIC){
            mBinding.semiPrivateSocketConnectionView.visibility=View.GONE
            mBinding.ivConnectSocket.visibility = View.VISIBLE

            // This is an exact string match. For example, "1.5" selects the gen1 animation, while
            // "2", "1.0" or a null generation all fall through to gen2.
            if (qrData?.podGeneration == "1" || qrData?.podGeneration == "1.5") {
                mBinding.ivConnectSocket.setAnimation(R.raw.vehicle_connect_socket_gen1_1_5_anim)
                mBinding.ivConnectSocket.playAnimation()
            }
            else {
                mBinding.ivConnectSocket.setAnimation(R.raw.vehicle_connect_socket_gen2_anim)
                mBinding.ivConnectSocket.playAnimation()
            }

        } else if(qrData?.podType == PodType.SEMI_PRIVATE){
            mBinding.ivConnectSocket.visibility = View.GONE
            mBinding.semiPrivateSocketConnectionView.visibility=View.VISIBLE
            mBinding.levStepOne.playAnimation()
            mBinding.levStepTwo.playAnimation()
        }
    }

}
