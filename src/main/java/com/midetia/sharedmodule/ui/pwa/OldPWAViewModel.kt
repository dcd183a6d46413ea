/*
 * An Android ViewModel that holds caller-set user id, token, load URL and type fields, and wraps a
 * shared data store and a network check.
 */
package com.midetia.sharedmodule.ui.pwa

import androidx.lifecycle.ViewModel
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.helpers.NetworkHelper
import com.midetia.sharedmodule.utils.ShareModulesService

class OldPWAViewModel(
    val networkHelper: NetworkHelper
) : ViewModel() {
    fun getDataStore(): CommonDataStore? {
        // Yields null while ShareModulesService.dataStore is null; otherwise builds a new
        // CommonDataStore around it on each call.
        return ShareModulesService.dataStore?.let { CommonDataStore(it) }
    }

    var userId = 0
    var token = ""
    var loadURL = "https://pwa.example"
    var pwaType:String = "OTHER"

    fun hasInternet(): Boolean = networkHelper.hasTransportCapabilities()
}
