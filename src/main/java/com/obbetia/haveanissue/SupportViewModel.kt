package com.obbetia.haveanissue

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.getCityValue
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
) : AndroidViewModel(app) {

    // LiveData to hold support number
    private val _supportNumber = MutableLiveData<String>()
    val cityWiseSupportNumber: LiveData<String> = _supportNumber

    /**
     * Fetch runs once per ViewModel; observers of cityWiseSupportNumber see nothing until the
     * remote config read and flow lookup finish.
     */
    init {
        // Call method to fetch the support number
        viewModelScope.launch {
            _supportNumber.value = getSupportNumber()
        }
    }

    /**
     * Overwritten on each getSupportNumber call; it stays empty until the first fetch completes.
     */
    var cityName: String = ""

    // Function to fetch the support number
    suspend fun getSupportNumber(): String {

        val supportNumberFromJson = remoteConfig.cityWiseSupportNumbers

        val gson = Gson()
        val type = object : TypeToken<Map<String, String>>() {}.type
        // Gson returns null for null or empty input, which falls through to the fallback number.
        val supportNumberMap: Map<String, String>? = gson.fromJson(supportNumberFromJson, type)

        cityName = getCityNameFromFirebase()
        return if (supportNumberMap != null && cityName.isNotEmpty()) {
            // Keys must be lowercase city names; a city missing from the map yields the
            // fallback number.
            supportNumberMap[cityName.lowercase()] ?: "01234567890"
        } else {
            // Fallback when there is no number map or no city
            "01234567890"
        }
    }

    /**
     * Reads only the first emission of the selected scooter flow, so later city changes are not
     * picked up until the number is fetched again.
     */
    private suspend fun getCityNameFromFirebase() =
        sessionManager.getSelectedScooterFlow().map {
            it.getCityValue() ?: ""
        }.first()
}
