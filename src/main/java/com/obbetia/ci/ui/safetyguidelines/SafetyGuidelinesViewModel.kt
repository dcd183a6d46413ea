/*
 * Drives the safety-guidelines screen. At construction it reads the selected scooter from the
 * session. It asks an access provider built for that scooter's vin whether the call-support
 * feature is enabled. It also resolves a support number for the scooter's city from a
 * remote-config JSON map, and both results go into state in one update. After that, each event
 * emits one navigation effect and then logs a click analytics event, and the call-support effect
 * carries whatever number state holds.
 */
package com.obbetia.ci.ui.safetyguidelines

import android.app.Application
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SafetyGuidelinesViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val remoteConfig: RemoteConfig,
    private val sessionManager: SessionManager,
    private val appAccessProviderFactory: AppAccessProviderFactory,
) : BaseViewModel<SafetyGuidelinesContract.State,
        SafetyGuidelinesContract.Event,
        SafetyGuidelinesContract.Effect>(app) {
    
    init {
        // With no selected scooter, the city and the vin both fall back to empty strings, so the
        // default number is used.
        val scooter = sessionManager.getUserSession().selectedScooter
        val city = scooter?.city ?: ""
        val showCallSupportButton = appAccessProviderFactory.createAppAccessProvider(
            scooter?.vin ?: ""
        ).getFeatureAccess(Features.CALL_SUPPORT_SAFETY_GUIDELINES)
        
        setState {
            copy(
                supportNumber = getSupportNumber(city),
                showCallSupportButton = showCallSupportButton,
            )
        }
    }
    
    override fun setInitialState(): SafetyGuidelinesContract.State {
        return SafetyGuidelinesContract.State(showCallSupportButton = false)
    }
    
    override fun handleEvents(event: SafetyGuidelinesContract.Event) {
        when(event) {
            SafetyGuidelinesContract.Event.OnBackPress -> {
                setEffect { SafetyGuidelinesContract.Effect.Navigation.Back }
                logAnalyticEvent(
                    eventName = "safety_guidelines_back_clicked",
                    eventType = EventType.CLICKED
                )
            }
            SafetyGuidelinesContract.Event.OnCallSupportClick -> {
                // Reads the number from current state rather than recomputing it, e.g. city "Pune"
                // with remote map {"pune":"111"} yields CallSupport("111").
                setEffect {SafetyGuidelinesContract.Effect.Navigation.CallSupport(viewState.value.supportNumber)}
                logAnalyticEvent(
                    eventName = "safety_guidelines_call_support_clicked",
                    eventType = EventType.CLICKED
                )
            }
        }
    }
    
    private fun getSupportNumber(cityName: String): String {
        var defaultSupportNo = "08012345678"
        val supportNumberJson = remoteConfig.cityWiseSupportNumbers
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // which a plain class literal would erase.
        val type = object : TypeToken<Map<String, String>>() {}.type
        // Gson returns null for null or empty input, which leaves the default number in place.
        val map: Map<String, String>? = gson.fromJson(supportNumberJson, type)
        // Find the support number for the specified city name if supportNumberMap is not null
        val supportNumber = map?.let { supportNumberMap ->
            if (cityName.isNotEmpty()) {
                // Only lowercase keys can match: city "Pune" finds key "pune", but a key stored as
                // "Pune" is never found.
                val cityKey = cityName.lowercase()
                supportNumberMap[cityKey]
            } else {
                null
            }
        }
        
        // Provide the support number or the default if not found
        if(supportNumber != null) defaultSupportNo = supportNumber
        
        return defaultSupportNo
    }
}
