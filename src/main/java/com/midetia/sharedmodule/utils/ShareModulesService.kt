package com.midetia.sharedmodule.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData

import com.midetia.sharedmodule.data.model.ScanScooterDetails
import com.midetia.sharedmodule.interfaces.ModuleCommunication

/**
 * Process-wide holder for shared module settings; every field stays null or empty until init is
 * called.
 */
object ShareModulesService {

    /**
     * Use to scan scooter
     */
    var listOfScanScooterDetails : List<ScanScooterDetails>? = null

    var appType: AppTypeEnum? = null

    var baserUrl: String? = null

    var v1Route: String = ""

    var v2Route: String = ""

    var dataStore: DataStore<Preferences>? = null

    var moduleCommunication: ModuleCommunication? = null

    /**
     * Starts as true, so observers treat the network as available until told otherwise.
     */
    var isNetwork = MutableLiveData<Boolean>(true)

    /**
     * Call form of isNetwork used by several screens; returns the same LiveData.
     */
    @JvmName("isNetworkLiveData")
    fun isNetwork(): MutableLiveData<Boolean> = isNetwork

    fun init(
        appType: AppTypeEnum,
        baserUrl: String,
        v1Route: String,
        v2Route: String,
        dataStore: DataStore<Preferences>,
        moduleCommunication: ModuleCommunication
    ) {
        // Overwrites every setting, so a second init call replaces the first one's values.
        this.appType = appType
        this.baserUrl = baserUrl
        this.v1Route = v1Route
        this.v2Route = v2Route
        this.dataStore = dataStore
        this.moduleCommunication = moduleCommunication
    }

    /**
     * Use to scan scooter Methods
     */
    fun setScooterListData(listOfScanScooterDetails : List<ScanScooterDetails> ) {
        // Stores the given list reference as is; callers changing it later change what readers
        // see.
        this.listOfScanScooterDetails = listOfScanScooterDetails
    }

    /**
     * call this method when network will change
     * -- if network not avaialable then pass [isAvailable] = false
     */
    fun isNetwork(isAvailable: Boolean) {
        // postValue is safe to call from any thread; observers see only the latest value if
        // several posts land before the main thread runs.
        isNetwork.postValue(isAvailable)
    }
}
