/*
 * Turns pair-screen events into navigation effects and holds one flag, hasScooterBT, set from the
 * selected scooter in the session. Every event gets the Navigation effect of the same name. The
 * add-device path also logs an analytics event after its effect is set.
 */
package com.obbetia.bluetooth.ui.pair

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isAppBTEnabled
import com.obbetia.firebase.analytics.logAnalyticEvent
import javax.inject.Inject

@HiltViewModel
class PairViewModel @Inject constructor(
    @ApplicationInstance val app: Application, private val sessionManager: SessionManager
) : BaseViewModel<PairContract.State, PairContract.Event, PairContract.Effect>(app) {

    /**
     * Starts as false until init overwrites the flag from the session.
     */
    override fun setInitialState(): PairContract.State = PairContract.State(false)

    init {
        // The session is read only here, so later changes to the selected scooter do not update
        // this flag.
        setState { copy(sessionManager.userSession.selectedScooter.isAppBTEnabled()) }
    }

    override fun handleEvents(event: PairContract.Event) {
        when (event) {
            PairContract.Event.AddADeviceClicked -> {
                setEffect { PairContract.Effect.Navigation.AddADeviceClicked }
                // Only add-device is logged; the add-scooter and back-press events just emit their
                // effect.
                logAnalyticEvent(
                    "halo_pairing_add_halo_clicked", customParam = hashMapOf(
                        "user_type" to "ather_owner"
                    )
                )
            }

            PairContract.Event.AddAScooterClicked -> setEffect { PairContract.Effect.Navigation.AddAScooterClicked }

            PairContract.Event.OnBackPress -> setEffect { PairContract.Effect.Navigation.OnBackPress }
        }
    }
}
