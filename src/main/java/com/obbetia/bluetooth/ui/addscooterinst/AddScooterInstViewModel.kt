/*
 * Drives the add-scooter instruction screen. It starts from an empty state with the sheet hidden,
 * raises the sheet when the shared BLEAppManager first-time flag is set, and logs analytics with
 * the Bluetooth on and authorized status. Screen events then either hide the sheet through a state
 * copy or emit a navigation effect for the destination to act on.
 */
package com.obbetia.bluetooth.ui.addscooterinst

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application

import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.di.ApplicationInstance

import javax.inject.Inject

@HiltViewModel
class AddScooterInstViewModel
@Inject
constructor(
    @ApplicationInstance val app: Application
) : BaseViewModel<AddScooterInstContract.State, AddScooterInstContract.Event, AddScooterInstContract.Effect>(
    app
) {
    init {
        // Show the instruction bottom sheet only on the first visit
        if (BLEAppManager.isFirstTimeInstruction) {
            setState {
                copy(
                    showBottomSheet = true
                )
            }
            // The flag is cleared right away, so a later instance starts with the sheet hidden
            // unless something sets the flag again.
            BLEAppManager.isFirstTimeInstruction = false
        }
        // Both status values go in as "true" or "false" strings through toString.
        BLEAppManager.sendBLEEvents(
            "connect_device_intro_viewed",
            hashMapOf(
                "deviceType" to "scooter",
                "is_bt_on" to BLEAppManager.isBTOn(app).toString(),
                "is_bt_authorized" to BLEAppManager.isAllPermissionGranted(app).toString()
            )
        )

    }

    override fun setInitialState(): AddScooterInstContract.State =
        AddScooterInstContract.State("", false)

    override fun handleEvents(event: AddScooterInstContract.Event) {
        when (event) {
            AddScooterInstContract.Event.GetStartedPress -> {
                // Uses the same three keys as the intro event, but the status is read again at
                // press time.
                BLEAppManager.sendBLEEvents(
                    "connect_device_get_started_clicked",
                    hashMapOf(
                        "deviceType" to "scooter",
                        "is_bt_on" to BLEAppManager.isBTOn(app).toString(),
                        "is_bt_authorized" to BLEAppManager.isAllPermissionGranted(app).toString()
                    )
                )
                setEffect {
                    AddScooterInstContract.Effect.Navigation.GetStarted
                }
            }

            AddScooterInstContract.Event.OnBackPress -> {

                setEffect {
                    AddScooterInstContract.Effect.Navigation.OnBackPress
                }

            }

            // Only hides the sheet; the flag was already cleared in init.
            AddScooterInstContract.Event.OnBottomSheetOkayClicked -> {
                setState {
                    copy(
                        showBottomSheet = false
                    )
                }
            }

        }
    }
}
