/*
 * Drives a helmet-pairing scan screen by turning UI events into screen-state changes, one-shot
 * navigation effects and analytics events. At creation it fixes the user type from whether the
 * session has a selected scooter. For as long as viewModelScope lives, it mirrors the connection
 * status from HaloService.helmetFlow. Connecting takes two steps: a Bluetooth sheet is shown
 * first, and the service starts only when the user confirms it.
 */
package com.obbetia.halo.ui.scan

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.crossModuleInvoker.CrossModuleInvoker
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.halo.service.HaloService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HaloScanViewModel @Inject constructor(
    @ApplicationInstance private val app: Application,
    val sessionManager: SessionManager
) : BaseViewModel<HaloScanContract.State, HaloScanContract.Event, HaloScanContract.Effect>(app) {

    init {
        // The user type is read only here, so a scooter selected later in the session does not
        // change this screen's branching or analytics labels.
        setState {
            copy(
                isAtherUser = sessionManager.getUserSession().selectedScooter != null
            )
        }
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer value arrives, so state
            // always holds the latest connection status.
            HaloService.helmetFlow.collectLatest { data ->
                setState { copy(connectionStatus = data.connectionStatus) }
            }
        }
    }

    override fun setInitialState(): HaloScanContract.State =
        HaloScanContract.State.initialState

    override fun handleEvents(event: HaloScanContract.Event) {
        when (event) {

            is HaloScanContract.Event.SelectedHalo -> {
                setState { copy(isHaloProSelected = event.isHaloPro) }
                // halo_type comes from the event itself, so it records the value just chosen.
                logAnalyticEvent(
                    "halo_pairing_halo_bit_toggle_pressed", customParam = hashMapOf(
                        "user_type" to if (viewState.value.isAtherUser) "ather_owner" else "non_ather",
                        "halo_type" to if (event.isHaloPro) "halo" else "halo_bit",
                    )
                )
            }

            HaloScanContract.Event.OnConnectClicked -> {
                setState { copy(showBluetoothSheet = true) }
                logAnalyticEvent(
                    "halo_pairing_connect_clicked", customParam = hashMapOf(
                        "user_type" to if (viewState.value.isAtherUser) "ather_owner" else "non_ather",
                        "final_toggle" to if (viewState.value.isHaloProSelected) "halo" else "halo_bit",
                    )
                )
            }

            is HaloScanContract.Event.OnKnowMoreClicked -> {
                setEffect {
                    HaloScanContract.Effect.Navigation.OpenUrl(event.url)
                }
                logAnalyticEvent(
                    "halo_pairing_know_more_clicked", customParam = hashMapOf(
                        "user_type" to if (viewState.value.isAtherUser) "ather_owner" else "non_ather",
                    )
                )
            }

            HaloScanContract.Event.OpenBluetoothSettings -> {
                // If moduleActions is null, the service is not started, but navigation and closing
                // the sheet still happen.
                CrossModuleInvoker.moduleActions?.startHaloService()
                setEffect { HaloScanContract.Effect.Navigation.NavigateToBluetooth }
                setState { copy(showBluetoothSheet = false) }
                logAnalyticEvent("halo_pairing_instr_confirm_clicked")
            }

            HaloScanContract.Event.OnDeviceConnected -> {
                // Users with a selected scooter go straight home, and others must link a scooter
                // first.
                if (viewState.value.isAtherUser)
                    setEffect { HaloScanContract.Effect.Navigation.NavigateToHome }
                else setEffect { HaloScanContract.Effect.Navigation.NavigateToScooterLinkScreen }
            }

            HaloScanContract.Event.OnBackPress -> {
                // Back press closes an open sheet first, and only a later press leaves the screen.
                if (viewState.value.showBluetoothSheet)
                    setState { copy(showBluetoothSheet = false) }
                else
                    setEffect { HaloScanContract.Effect.Navigation.Back }
            }
        }
    }
}
