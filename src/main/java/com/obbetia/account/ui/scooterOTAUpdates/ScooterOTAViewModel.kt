/*
 * Builds the OTA screen state from the stored user session and turns the back-click event into a
 * back-navigation effect. The state starts with no update and an empty version. A launched
 * coroutine then overwrites both fields from the selected scooter's bike.
 */
package com.obbetia.account.ui.scooterOTAUpdates

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ScooterOTAViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val sessionManager: SessionManager,
) : BaseViewModel<ScooterOTAContract.State, ScooterOTAContract.Event, ScooterOTAContract.Effect>(app) {

    init {
        // Until this coroutine runs, the screen shows the initial state. A missing selected
        // scooter or bike makes the chain null, and orEmpty turns a null version into an empty
        // string.
        viewModelScope.launch {
            setState {
                copy(
                    updateAvailable = sessionManager.getUserSession().selectedScooter?.bike?.otaAvailable.toBoolean(),
                    softwareVersion = sessionManager.getUserSession().selectedScooter?.bike?.softwareVersion.orEmpty()
                )
            }
        }
    }

    override fun setInitialState(): ScooterOTAContract.State {
        return ScooterOTAContract.State(
            updateAvailable = false,
            softwareVersion = ""
        )
    }

    override fun handleEvents(event: ScooterOTAContract.Event) {
        when(event){
            ScooterOTAContract.Event.BackButtonClicked -> {
                setEffect { ScooterOTAContract.Effect.Navigation.Back }
            }
        }
    }
}
