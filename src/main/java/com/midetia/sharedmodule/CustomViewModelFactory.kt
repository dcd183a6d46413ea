/*
 * Builds view models by reflection, passing every one the same callback, dispatcher provider, data
 * store and network LiveData held by the factory.
 */
package com.midetia.sharedmodule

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
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor needs a public constructor whose parameter types are exactly these four,
        // in this order, or it throws NoSuchMethodException. The raw MutableLiveData class matches
        // the erased generic parameter type.
        return modelClass.getConstructor(KmmLibCallback::class.java, DispatcherProvider::class.java, CommonDataStore::class.java, MutableLiveData::class.java)
            .newInstance(callback, dispatcher, commonDataStore, network)
    }
}
