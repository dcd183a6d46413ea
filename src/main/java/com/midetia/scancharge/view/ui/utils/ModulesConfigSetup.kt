/*
 * Sets up the app's modules from one entry point: init always points CosmopolitanServices at the
 * base URL. It then sets up the shared module and the scan module only when their collaborators
 * are supplied. The server setup and the shared-module setup pass the same "api/v1" and "api/v2"
 * routes, so a route change has to be made in both places.
 */
package com.midetia.scancharge.view.ui.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.midetia.cosmopolitan.constants.SourceApp
import com.midetia.cosmopolitan.services.CosmopolitanServices
import com.midetia.scancharge.interfaces.ScanListeners
import com.midetia.scancharge.utils.ScanService
import com.midetia.sharedmodule.interfaces.ModuleCommunication
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ModulesConfigSetup {

    fun init(
        lifecycleScope: CoroutineScope,
        scanListeners: ScanListeners? = null,
        moduleCommunication: ModuleCommunication? = null,
        dataStore: DataStore<Preferences>?,
        baseUrl: String,
        token: String? = null
    ){
        // This runs synchronously before either module is set up, so the server URL is already in
        // place when they initialise.
        setUpCosomoUrl(baseUrl)
        moduleCommunication?.let {
            setUpSharedModule(
                moduleCommunication = moduleCommunication,
                dataStore = dataStore,
                baseUrl = baseUrl
            )
        }
        scanListeners?.let {
            setUpScanFeatureModule(lifecycleScope, scanListeners, token)
        }
    }

    fun setUpCosomoUrl(baseUrl: String){
        CosmopolitanServices.setServerURL(
            baseURL = baseUrl,
            v1Route = "api/v1",
            v2Route = "api/v2",
            sourceApp = SourceApp.ATHER_APP
        )
    }

    private fun setUpSharedModule(
        moduleCommunication: ModuleCommunication,
        dataStore: DataStore<Preferences>?,
        baseUrl: String
    ){
        // The shared module is skipped when dataStore is null, even if moduleCommunication was
        // given, so a caller must pass both to enable it.
        dataStore?.let {
            ShareModulesService.init(
                appType = AppTypeEnum.ATHER_APP,
                baserUrl = baseUrl,
                v1Route = "api/v1",
                v2Route = "api/v2",
                dataStore = dataStore,
                moduleCommunication = moduleCommunication
            )
        }
    }

    private fun setUpScanFeatureModule(
        lifecycleScope: CoroutineScope,
        scanListeners: ScanListeners,
        token: String?
    ) {
        // ScanService.init runs inside a coroutine on the caller's scope, so it can complete after
        // init has returned, and it is cancelled together with that scope.
        lifecycleScope.launch {
            // A null token leaves ScanService uninitialised. Otherwise the token gets the "Bearer
            // " prefix here, so callers must pass the bare token.
            token?.let {
                ScanService.init(
                    token = "Bearer $token", scanListeners = scanListeners
                )
            }
        }
    }

}
