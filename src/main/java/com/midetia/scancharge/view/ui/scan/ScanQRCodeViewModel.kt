/*
 * Fetches QR code details for a pod through the shared KMM callback and exposes them as a state
 * flow for the scan screen to observe. getQRCodeDetails starts an IO coroutine in the view model
 * scope. Each emitted Result replaces qrScanDetailsState, which begins as Initial holding an empty
 * QRData.
 */
package com.midetia.scancharge.view.ui.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScanQRCodeViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    var sessionUUId = MutableStateFlow("")
    val qrScanDetailsState = MutableStateFlow<com.midetia.sharedmodule.data.state.Result<QRData>>(com.midetia.sharedmodule.data.state.Result.Initial(QRData()))

    fun getQRCodeDetails(podID: String, token: String) {
        viewModelScope.launch(dispatcher.io) {
            kmmLibCallback
                .kmmCallBack(
                    Any(),
                    QRData(),
                    podID,
                    "GET_QR_DETAILS_V2",
                    token
                )
                .collect {
                    // Every emission, including intermediate ones, overwrites the previous value,
                    // so observers see only the latest Result.
                    qrScanDetailsState.value = it as com.midetia.sharedmodule.data.state.Result<QRData>
                }
        }
    }
}
