/*
 * Handles the call-reject screen's events, and every event ends by emitting a back-navigation
 * effect. Reset and save each send a named event with a flag map through
 * BLEAppManager.sendBLEEvents. They also show a toast and store a message through
 * BLEAppManager.setCallRejectMessage.
 */
package com.obbetia.bluetooth.ui.callreject

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.widget.Toast

import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.di.ApplicationInstance

import javax.inject.Inject

@HiltViewModel
class CallRejectViewModel @Inject constructor(
    @ApplicationInstance val app: Application
) : BaseViewModel<CallRejectContract.State, CallRejectContract.Event, CallRejectContract.Effect>(app) {
    override fun setInitialState() = CallRejectContract.State(
        ""
    )

    override fun handleEvents(event: CallRejectContract.Event) {
        when (event) {
            CallRejectContract.Event.OnBackPress -> {
                setEffect { CallRejectContract.Effect.Navigation.OnBackPress }
            }

            CallRejectContract.Event.onResetClicked -> {
                BLEAppManager.sendBLEEvents(
                    "settings_decline_call_reset_clicked",
                    hashMapOf("call_msg_reset" to true)
                )
                Toast.makeText(app, "Custom text for auto reply updated", Toast.LENGTH_SHORT).show()
                // Reset stores BLEAppManager.callRejectMessageDefault, so the default text
                // replaces any custom one. The toast above is shown before this store runs.
                BLEAppManager.setCallRejectMessage(app, BLEAppManager.callRejectMessageDefault)

                setEffect { CallRejectContract.Effect.Navigation.OnBackPress }

            }

            is CallRejectContract.Event.onSaveClicked -> {
                BLEAppManager.sendBLEEvents(
                    "settings_decline_call_save_clicked",
                    hashMapOf("call_msg_save" to true)
                )
                // The message is stored as given. No check is made here, so an empty or blank
                // string is saved unchanged.
                BLEAppManager.setCallRejectMessage(app, event.message)

                Toast.makeText(app, "Custom text for auto reply updated", Toast.LENGTH_SHORT).show()
                setEffect { CallRejectContract.Effect.Navigation.OnBackPress }
            }
        }
    }
}
