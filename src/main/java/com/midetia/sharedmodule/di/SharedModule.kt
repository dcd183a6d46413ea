/*
 * Declares the Koin module that builds the shared dependencies. Singletons hold the
 * ConnectivityManager, a ConnectionStateMonitor built from the context and that manager, an IO
 * coroutine scope, the preferences repository and the dispatcher provider. The KMM callback and
 * CommonDataStore are factories, so each injection gets a new instance.
 */
package com.midetia.sharedmodule.di

import android.content.Context
import android.net.ConnectivityManager

import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.network.helpers.NetworkHelper
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.ui.pwa.OldPWAViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scanSharedModule = module {
    single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    single {
        // Koin builds this on first request, and its constructor registers the network callback
        // then, so monitoring starts only once something asks for it.
        ConnectionStateMonitor(get(), get())
    }
    // SupervisorJob keeps one failed child coroutine from cancelling the others in this shared
    // scope.
    single { CoroutineScope(Dispatchers.IO) + SupervisorJob() }

    single { NetworkHelper(get()) } // NetworkHelper is injected with the Context
    viewModel { OldPWAViewModel(get()) } // ViewModel will use the injected NetworkHelper

    // What scanModule's view models are built from: the preferences store, the dispatchers, the
    // KMM bridge and the shared network flag.
    single { DataStoreRepository(androidContext()) }
    single<DispatcherProvider> { StandardDispatcherProvider() }
    factory<KmmLibCallback> { CallKmmMethod(androidContext(), MapperMargarita(), MapperCosmopolitan(), MapperCoffee()) }
    // The repository must return a non-null DataStore; otherwise the !! throws whenever this
    // factory runs.
    factory { CommonDataStore(get<DataStoreRepository>().getDataStoreInstance()!!) }
    single { ShareModulesService.isNetwork }
}
