/*
 * ViewModelProvider factory that builds any requested view model by reflection. It passes its four
 * held dependencies to a public constructor that takes exactly those parameter types, in that
 * order.
 */
package com.midetia.scancharge.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

class CustomViewModelFactory(
    private val callback: KmmLibCallback,
    private val dispatcher: DispatcherProvider,
    private val commonDataStore: CommonDataStore,
    private val network: MutableLiveData<Boolean>
) :
    ViewModelProvider.Factory {

    /**
     * getConstructor throws NoSuchMethodException unless the class declares that exact public
     * signature. The LiveData parameter is matched only by its raw class MutableLiveData.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
            KmmLibCallback::class.java,
            DispatcherProvider::class.java,
            CommonDataStore::class.java,
            MutableLiveData::class.java
        )
            .newInstance(
                callback, dispatcher, commonDataStore, network
            )
    }
}
