/*
 * Koin module that builds three view models on demand. Each is a factory, so every injection gets
 * a new instance. Each get resolves its dependency by type, so every requested type must be
 * defined in a loaded Koin module or injection fails when the view model is created.
 */
package com.midetia.scancharge.di

import androidx.lifecycle.MutableLiveData
import com.midetia.scancharge.view.ui.scan.ScanQRCodeViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreViewModel
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.helpers.NetworkHelper
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.ui.pwa.OldPWAViewModel
import org.koin.dsl.module

val scanModule = module {

    factory {
        DataStoreViewModel(
            dataStoreRepository = get<DataStoreRepository>()
        )
    }

    // Arguments are named to match ScanQRCodeViewModel's parameters. The network flag is looked up
    // by the type MutableLiveData<Boolean>, with no qualifier.
    factory {
        ScanQRCodeViewModel(
            kmmLibCallback = get<KmmLibCallback>(),
            dispatcher = get<DispatcherProvider>(),
            dataStore = get<CommonDataStore>(),
            network = get<MutableLiveData<Boolean>>()
        )
    }
    factory{
        OldPWAViewModel(
            get<NetworkHelper>()
        )
    }
}
