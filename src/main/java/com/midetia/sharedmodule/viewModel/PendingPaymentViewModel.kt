/*
 * Holds the pending-payment check result for the UI as a StateFlow that starts as Result.Initial.
 * checkAnyPaymentPending runs on the io dispatcher, asks the inherited kmmMethodCallBack for the
 * "PENDING_PAYMENT_V2" request with the given token, and copies every emission of the returned
 * flow into paymentPendingUiState.
 */
package com.midetia.sharedmodule.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PendingPaymentViewModel(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>,
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    /**
     * Starting with Initial around an empty response gives collectors a value before any request
     * is made.
     */
    var paymentPendingUiState =
        MutableStateFlow<Result<PendingPaymentsByUserResponse>>(
            Result.Initial(
                PendingPaymentsByUserResponse()
            )
        )

    fun checkAnyPaymentPending(token: String){
        // A collect on a StateFlow never completes, so this coroutine runs until viewModelScope is
        // cancelled, and each call starts one more collector.
        viewModelScope.launch(dispatcher.io) {
            (kmmMethodCallBack.kmmCallBack(Any(), PendingPaymentsByUserResponse(), Any(), "PENDING_PAYMENT_V2", token)
                    as MutableStateFlow<Result<PendingPaymentsByUserResponse>>).collect{
                paymentPendingUiState.value = it
            }
        }
    }


}
