/*
 * Handles the result of a start-charge request. On success it puts the new session's UUID and ID
 * on the view model. It saves them, with the scanned QR details, as charging URL parameters. It
 * then dismisses the loader, logs the success and moves the fragment to the charge-progress
 * screen. On failure it logs the scanned identifiers, shows either the charging-session popup or a
 * generic error, and resets the state to Initial.
 */
package com.midetia.scancharge.view.ui.startCharging

import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

class StartChargeCollector(private val fragment: StartChargingFragment) :
    FlowCollector<Result<StartChargeResponse>> {


    override suspend fun emit(value: Result<StartChargeResponse>) {
        when (value) {
            is Result.Initial -> {}
            is Result.Success -> {
                // Kotlin's nullable toString turns missing QR data or a missing field into the
                // text "null", so none of these strings is ever null.
                val dbUUID = fragment.viewModel.qrData?.dbUUID.toString()
                val podUUID = fragment.viewModel.qrData?.podUUID.toString()
                val locationUUID = fragment.viewModel.qrData?.locationUUID.toString()
                val sessionUUID = value.data?.sessionUUID.toString()
                val sessionID = value.data?.sessionID.toString()
                // The pod type is passed in this position of setChargingUrlParameters.
                val qrData = fragment.viewModel.qrData?.podType.toString()
                val mode = fragment.viewModel.qrData?.energyBasedFareText.toString()
                fragment.viewModel.sessionUUID = sessionUUID
                fragment.viewModel.sessionID = sessionID
                // If commonDataStore is null, the parameters are not saved, but the session IDs
                // stay on the view model and the redirect still runs.
                fragment.viewModel.commonDataStore?.setChargingUrlParameters(
                    dbUUID,
                    podUUID,
                    locationUUID,
                    sessionUUID,
                    sessionID,
                    qrData,
                    mode
                )
                dismissLoader()
                logEventsToFireBaseAnalytics("ag_API_StartChrg_Success")
                fragment.reDirectOnChargeProgress()
            }

            is Result.Loading -> {}
            is Result.Failure -> {
                // These map values are null when the view model holds no QR data.
                logEventsToFireBaseAnalytics(
                    "ag_API_StartChrg_Failure", hashMapOf(
                        Pair("Db_UUID", fragment.viewModel.qrData?.dbUUID),
                        Pair("Location_UUID", fragment.viewModel.qrData?.locationUUID),
                        Pair("Pod_UUID", fragment.viewModel.qrData?.podUUID)
                    )
                )
                // A 403 carrying a charging session is shown in a dedicated error popup
                if (value.exception.errorCode == 403 && value.exception.errorModel.chargingSession != null)
                    // The null check in the condition above is what lets this !! hold.
                    fragment.callErrorPopup(value, value.exception.errorModel.chargingSession!!)
                else
                    apiFailure(
                        value,
                        fragment,
                        "Something went wrong, please try again after sometime."
                    )
                // Resetting to Initial, which this collector ignores, leaves the state ready for
                // the next start attempt.
                fragment.viewModel.startChargeState.value = Result.Initial(StartChargeResponse())
            }
        }
    }
}
