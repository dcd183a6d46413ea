/*
 * Common base for the module's view models, holding the dependencies that CustomViewModelFactory
 * passes to each one it creates.
 */
package com.midetia.sharedmodule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

/**
 * Subclasses must keep a public constructor with these four parameters in this order, because the
 * factory finds the constructor by reflection.
 */
open class BaseViewModel(
    val kmmMethodCallBack: KmmLibCallback,
    var dispatcherProvider: DispatcherProvider,
    var commonDataStore: CommonDataStore,
    var isNetwork: MutableLiveData<Boolean>
) : ViewModel()
