/*
 * Fetches wallet points by sending a "GET_WALLET_POINTS" request through the inherited
 * kmmMethodCallBack and copying each emitted Result into walletPointsUiState. Each call starts a
 * new coroutine on the IO dispatcher without any guard, so overlapping calls all write to the same
 * flow.
 */
package com.midetia.sharedmodule.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GetWalletPointViewModel constructor(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    var walletPointsUiState =
        MutableStateFlow<Result<GetWalletPointsResponse>>(Result.Initial(GetWalletPointsResponse()))

    fun getWalletPointDetails(
        token: String
    ) {
        viewModelScope.launch(dispatcher.io) {

            walletPointsUiState.value = Result.Loading(GetWalletPointsResponse())
            kmmMethodCallBack.kmmCallBack(
                Any(),
                GetWalletPointsResponse(),
                Any(),
                "GET_WALLET_POINTS",
                token
            ).collect {
                // A StateFlow holds only the latest value. A collector that is slower than the
                // emissions can miss intermediate states and see only the newest one.
                walletPointsUiState.value = it
            }
        }
    }


}
