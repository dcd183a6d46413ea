/*
 * Creates view models by reflection, passing each one the same callback, dispatcher provider, data
 * store and network-state LiveData that were given to the factory.
 */
package com.obbetia.lev.payment.utils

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
        // The requested class needs a public constructor taking exactly these four types in this
        // order; otherwise getConstructor throws NoSuchMethodException and no view model is
        // created.
        return modelClass.getConstructor(KmmLibCallback::class.java, DispatcherProvider::class.java ,CommonDataStore::class.java ,MutableLiveData::class.java)
            .newInstance(callback,dispatcher,commonDataStore,network )
    }

}
