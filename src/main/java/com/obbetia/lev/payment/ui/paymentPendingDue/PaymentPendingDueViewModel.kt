/*
 * Backs the pending-due payment screen by fetching payment details through the shared library
 * callback and exposing them as a state flow. The no-argument fetch checks the network flag, the
 * stored token and sessionUuid, then delegates to the two-argument fetch. That fetch sets Loading
 * and streams each emitted result into paymentPendingUiState. The navigation methods act only from
 * this screen's destination, so sessionUuid, sessionPaymentOrderID and sessionPaymentAmount should
 * be set before navigateToPaymentScreen is called.
 */
package com.obbetia.lev.payment.ui.paymentPendingDue

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation

import com.obbetia.common.utils.getActivity
import com.obbetia.lev.payment.R
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentPendingDueViewModel(
    val kmmMethodCallBack: KmmLibCallback,
    val dispatcherProvider: DispatcherProvider,
    val commonDataStore: CommonDataStore,
    val networkCallback: MutableLiveData<Boolean>
) : ViewModel() {
    var sessionUuid: String = ""
    var token: String = ""
    var sessionPaymentOrderID: String = ""
    var sessionPaymentAmount: Double = 0.0
    var sessionData = MutableStateFlow<DurationModel?>(null)
    var uuids = MutableStateFlow<UUIDS?>(null)
    var chargerType = MutableStateFlow("")
    var billDetailsObj = MutableStateFlow(ChargingBillDataModel())
    var paymentPendingUiState = MutableStateFlow<Result<PaymentsData>>(
        Result.Initial(
            PaymentsData()
        )
    )
    fun getPendingPaymentDetails(token:String,sessionUuid:String) {
        // Loading is set synchronously before the coroutine starts, so the UI leaves Initial at
        // once even if the first emission is delayed.
        paymentPendingUiState.value =     Result.Loading(
            PaymentsData()
        )
        viewModelScope.launch(dispatcherProvider.io) {
            // Every result emitted for the payment details request is pushed to the UI state
            kmmMethodCallBack.kmmCallBack(
                Any(), PaymentsData(), sessionUuid,
                "PAYMENT_DETAILS", token
            ).collect {
                paymentPendingUiState.value = it
            }
        }
    }
    fun getPendingPaymentDetails() {
        // A null LiveData value counts as offline, and an empty sessionUuid skips the request
        // entirely, leaving the state unchanged.
        if (networkCallback.value == true && uuids.value?.token != null && sessionUuid.isNullOrEmpty().not()){
            getPendingPaymentDetails(uuids.value?.token!!,sessionUuid)
        }
    }
    fun goBackToLevHome(view: View) {
        val navController = Navigation.findNavController(view)
        // Pops only while this fragment is current; with no current destination it falls back to
        // the activity's back press, and any other destination does nothing.
        if (navController.currentDestination?.id == R.id.paymentPendingDueFragment) {
            navController.popBackStack()
        } else if (navController.currentDestination?.id == null) {
            view.getActivity()?.onBackPressed()
        }
    }
    fun navigateToPaymentScreen(view: View){
        val navController = Navigation.findNavController(view)
        val direction =
            PaymentPendingDueFragmentDirections.actionPaymentPendingDueFragmentToPaymentStatusFragment(
                sessionUuid,
                sessionPaymentOrderID,
                sessionPaymentAmount.toString()
            )
        // Navigating only from this fragment ignores a repeated tap once the controller has
        // already moved to another destination.
        if (navController.currentDestination?.id == R.id.paymentPendingDueFragment) {
            navController.navigate(direction)
        }
    }
}
