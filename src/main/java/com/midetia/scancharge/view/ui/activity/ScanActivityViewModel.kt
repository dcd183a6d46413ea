/*
 * Hilt view model for the scan activity that serves user data from the session store. It converts
 * the stored scooters into ScanScooterDetails for the shared module and saves charging data in a
 * coroutine. Each getter reads the session again, so it reflects the latest saved session.
 */
package com.midetia.scancharge.view.ui.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.networkutils.NetworkMonitor
import com.midetia.sharedmodule.data.model.ScanScooterDetails
import com.midetia.sharedmodule.utils.ShareModulesService
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

@HiltViewModel
class ScanActivityViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    val networkHelper: NetworkMonitor,
    val sessionManager: SessionManager,
    @Named("base-url-ather") val baseUrl: String
) : AndroidViewModel(app) {

    /**
     * Starts with no value, so observers receive nothing until a value is posted.
     */
    var emergencyDialogBackClicked: MutableLiveData<Boolean> = MutableLiveData()

    val userToken: String
        get() = sessionManager.getUserSession().userToken

    val userDetails: UserSession
        get() = sessionManager.getUserSession()

    /**
     * The list keeps the order of the stored scooters. Each displayId has "s_" removed and is
     * parsed as an Int, so "s_12" becomes 12. A remainder that is not numeric throws
     * NumberFormatException before setScooterListData is reached.
     */
    fun setScooterDetails() {
        with(sessionManager.getUserSession()) {

            val list = ArrayList<ScanScooterDetails>()
            val myList=this.scooters
            myList.forEach { scooter ->
                list.add(
                    ScanScooterDetails(
                        scooter.vin, scooter.registration, scooter.displayId.replace("s_","").toInt()
                    )
                )
            }
            ShareModulesService.setScooterListData(list)
        }
    }

    /**
     * Returns at once; the save runs in viewModelScope and is cancelled if the view model is
     * cleared before it finishes.
     */
    fun updateChargingData(chargingData: ChargingData) {
        viewModelScope.launch {
            sessionManager.saveChargingData(chargingData)
        }
    }

}
