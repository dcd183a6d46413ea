/*
 * Turns user actions for a RideLynk intercom into ClassicIntercom protobuf requests and writes
 * each one over BLE, then turns state reports from the firmware into analytics events.
 * rideLynkActions picks one private builder per action, and each builder wraps its request with
 * buildAppRequest and passes it to minimalBleInterface.write, so every action makes exactly one
 * write. Replies are not read on that path; they arrive separately through fwResponse.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.macStringToByteString
import com.zalnelia.bluconnect.app.peripheral.proto.ClassicIntercom
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class RideLynkCtrlPeripheral @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger
) : PeripheralServiceUseCase<Unit, RideLynk.RideLynkState> {

    /**
     * Connect and Disconnect both become CONNECTION_REQ and differ only in their action field;
     * every other action has its own request type.
     */
    sealed class RideLynkCtrlActions {
        data object RequestState : RideLynkCtrlActions()
        data object StartScan : RideLynkCtrlActions()
        data object StopScan : RideLynkCtrlActions()
        data object OpenAudioChannel : RideLynkCtrlActions()
        data object CloseAudioChannel : RideLynkCtrlActions()
        data object Disconnect : RideLynkCtrlActions()
        data class Connect(val buddy: Buddy) : RideLynkCtrlActions()
    }

    /**
     * Starts as Progress(0), and nothing in this class assigns to it afterwards.
     */
    override val resultStateFlow: MutableStateFlow<Result<RideLynk.RideLynkState>> =
        MutableStateFlow(Result.Progress<RideLynk.RideLynkState>(0))

    /**
     * The when covers every subtype of the sealed action class with no else, so adding an action
     * will not compile until it gets a branch here. The write happens inside the block given to
     * UseCase.wrapCompletableFlow.
     */
    fun rideLynkActions(action: RideLynkCtrlActions): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            when (action) {
                is RideLynkCtrlActions.Connect -> connect(action.buddy)
                is RideLynkCtrlActions.OpenAudioChannel -> toggleAudioChannel(true)
                is RideLynkCtrlActions.CloseAudioChannel -> toggleAudioChannel(false)
                is RideLynkCtrlActions.StartScan -> toggleScanRequest(true)
                is RideLynkCtrlActions.StopScan -> toggleScanRequest(false)
                is RideLynkCtrlActions.RequestState -> requestState()
                is RideLynkCtrlActions.Disconnect -> disConnect()
            }
        }

    }

    /**
     * The state request has a default-instance body, so it sends no parameters.
     */
    private fun requestState() {
        minimalBleInterface.write(
            buildAppRequest(
                ClassicIntercom.ClassicIntercomRequest.newBuilder()
                    .setRequestType(ClassicIntercom.ClassicIntercomRequest.ClassicIntercomRequestType.STATE_REQ)
                    .setStateRequest(ClassicIntercom.ClassicIntercomStateRequest.getDefaultInstance()).build()
            )
        )
    }


    /**
     * true sends START_SCAN and false sends STOP_SCAN; no local flag records whether a scan is
     * running, so repeated starts are each written.
     */
    private fun toggleScanRequest(start: Boolean) {
        minimalBleInterface.write(
            buildAppRequest(
                ClassicIntercom.ClassicIntercomRequest.newBuilder()
                    .setRequestType(ClassicIntercom.ClassicIntercomRequest.ClassicIntercomRequestType.SCAN_REQ)
                    .setScanRequest(
                        ClassicIntercom.ClassicIntercomScanRequest.newBuilder()
                            .setAction(
                                if (start) ClassicIntercom.ClassicIntercomScanRequest.ClassicIntercomScanAction.START_SCAN
                                else ClassicIntercom.ClassicIntercomScanRequest.ClassicIntercomScanAction.STOP_SCAN
                            )
                    ).build()
            )
        )
    }

    /**
     * directConnection is true for any buddy whose model is not BluArmorModel.NO_DEVICE and false
     * otherwise. macStringToByteString converts the text MAC address before it is sent.
     */
    private fun connect(buddy: Buddy) {
        minimalBleInterface.write(
            buildAppRequest(
                ClassicIntercom.ClassicIntercomRequest.newBuilder()
                    .setRequestType(ClassicIntercom.ClassicIntercomRequest.ClassicIntercomRequestType.CONNECTION_REQ)
                    .setConnectionRequest(
                        ClassicIntercom.ClassicIntercomConnectionRequest.newBuilder()
                            .setDirectConnection(buddy.model != BluArmorModel.NO_DEVICE)
                            .setAction(ClassicIntercom.ClassicIntercomConnectionRequest.ClassicIntercomConnectionAction.CONNECT)
                            .setMacAddress(buddy.macAddress.macStringToByteString())
                    ).build()
            )
        )
    }

    /**
     * Sets only the DICONNECT action, with no MAC address or directConnection, so the request does
     * not name a buddy.
     */
    private fun disConnect() {
        minimalBleInterface.write(
            buildAppRequest(
                ClassicIntercom.ClassicIntercomRequest.newBuilder()
                    .setRequestType(ClassicIntercom.ClassicIntercomRequest.ClassicIntercomRequestType.CONNECTION_REQ)
                    .setConnectionRequest(
                        ClassicIntercom.ClassicIntercomConnectionRequest.newBuilder()
                            .setAction(ClassicIntercom.ClassicIntercomConnectionRequest.ClassicIntercomConnectionAction.DICONNECT)
                    ).build()
            )
        )
    }

    /**
     * true opens the channel and false closes it; the current channel state is not checked first.
     */
    private fun toggleAudioChannel(start: Boolean) {
        minimalBleInterface.write(
            buildAppRequest(
                ClassicIntercom.ClassicIntercomRequest.newBuilder()
                    .setRequestType(ClassicIntercom.ClassicIntercomRequest.ClassicIntercomRequestType.AUDIO_CHANNEL_REQ)
                    .setAudioChannelRequest(
                        ClassicIntercom.ClassicIntercomAudioChannelRequest.newBuilder()
                            .setAction(
                                if (start) ClassicIntercom.ClassicIntercomAudioChannelRequest.ClassicIntercomAudioChannelAction.OPEN
                                else ClassicIntercom.ClassicIntercomAudioChannelRequest.ClassicIntercomAudioChannelAction.CLOSE
                            )
                    ).build()
            )
        )
    }

    /**
     * Calls the PeripheralServiceUseCase handling first, then logs one analytics event for each
     * report, including repeated ones.
     */
    override fun fwResponse(response: RideLynk.RideLynkState) {
        super.fwResponse(response)
        val rideLynkState: String = when (response) {
            is RideLynk.RideLynkState.ActiveCall -> "activecall"
            RideLynk.RideLynkState.Idle -> "idle"
            RideLynk.RideLynkState.Pairing -> "pairing"
            is RideLynk.RideLynkState.Connected -> "connected"
            RideLynk.RideLynkState.Unavailable -> "unavailable"
            is RideLynk.RideLynkState.Discovery -> "discovery"

        }

        // The label is the buddy name for ActiveCall and Connected, the number of found buddies
        // for Discovery (three buddies give "3"), and null otherwise. Both whens list every state
        // with no else, so a new state must be added to each.
        val label = when (response) {
            is RideLynk.RideLynkState.ActiveCall -> response.buddy.name
            is RideLynk.RideLynkState.Connected -> response.buddy.name
            RideLynk.RideLynkState.Idle -> null
            RideLynk.RideLynkState.Pairing -> null
            RideLynk.RideLynkState.Unavailable -> null
            is RideLynk.RideLynkState.Discovery -> response.buddies.size.toString()
        }

        peripheralAnalyticsLogger.logEvent(
            AnalyticsEvent.RideLynkState(
                rideLynkState,
                label
            )
        )
    }
}
