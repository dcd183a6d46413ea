/*
 * Drives the second-phone link and its dialer on the peripheral over BLE. action turns a local
 * connection action into a SecondPhoneConnectionRequest and writes it. fwResponse and
 * fwDialerStateResponse take reports coming back from the device, publish them and log each one as
 * an analytics event. For an incoming call, the stored phone call preference can make the class
 * answer or reject on its own through act, so a single firmware report can trigger an outgoing
 * write.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerRequest
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionRequest
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionRequest.SecondPhoneConnectionAction
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.PhoneCallPreferenceOption
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Usecase to handle the Second Phone Control functionalities
 *
 * @property minimalBleInterface Utility class to interact with the peripheral
 */
@DeviceScope
class SecondPhoneCtrlPeripheral @Inject constructor(
    private val minimalBleInterface : MinimalBleInterface,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,
    private val sdkPrefDataSource: SdkPrefDataSource
): PeripheralServiceUseCase<Unit, SecondPhone.SecondPhoneState> {

    /**
     * Action which can be performed on the second phone connection
     *
     */
    enum class SecondPhoneConnectionActions{
        /**
         * Each constant maps one to one onto the protobuf SecondPhoneConnectionAction of the same
         * name in action.
         */
        START_ADVERTISING,
        START_SERVICE_DISCOVERY,
        STOP_ADVERTISING,
        DISCONNECT,
        STATE_REQ,
    }

    /**
     * Holds Progress(0) until a second-phone state is reported by the device.
     */
    override val resultStateFlow: MutableStateFlow<Result<SecondPhone.SecondPhoneState>> = MutableStateFlow(Result.Progress(0))
    /**
     * Starts as a successful Idle, so collectors see a usable dialer state before any dialer
     * report arrives. Here only fwDialerStateResponse updates it.
     */
    val dialerStateStateFlow: MutableStateFlow<Result<Dialer.DialerState>> = MutableStateFlow(Result.Success(Dialer.DialerState.Idle))

    /**
     * Sends the given second phone connection action to the device.
     *
     * @param actions [SecondPhoneConnectionActions]
     * @return [Flow] of [Result] & [Unit]
     */
    fun action(actions: SecondPhoneConnectionActions) : Flow<Result<Unit>>{
        return UseCase.wrapCompletableFlow {
            val result = SecondPhoneConnectionRequest.newBuilder().setAction(
                when(actions){
                    SecondPhoneConnectionActions.START_ADVERTISING -> SecondPhoneConnectionAction.START_ADVERTISING
                    SecondPhoneConnectionActions.START_SERVICE_DISCOVERY -> SecondPhoneConnectionAction.START_SERVICE_DISCOVERY
                    SecondPhoneConnectionActions.STOP_ADVERTISING -> SecondPhoneConnectionAction.STOP_ADVERTISING
                    SecondPhoneConnectionActions.DISCONNECT -> SecondPhoneConnectionAction.DISCONNECT
                    SecondPhoneConnectionActions.STATE_REQ -> SecondPhoneConnectionAction.STATE_REQ
                }
            ).build()
            // The request is wrapped by buildAppRequest and written inside the block handed to
            // wrapCompletableFlow, which produces the returned flow.
            minimalBleInterface.write(buildAppRequest(result))
        }
    }

    /**
     * Receives the state of the second phone from the device, updates the listeners and logs it
     *
     * @param response [SecondPhone.SecondPhoneState]
     */
    override fun fwResponse(response: SecondPhone.SecondPhoneState) {
        super.fwResponse(response)
        // Maps each state to the lowercase label sent with the analytics event; for example,
        // CONNECTED becomes connected.
        val device = when(response){
            SecondPhone.SecondPhoneState.DISCONNECTED -> "disconnected"
            SecondPhone.SecondPhoneState.SERVICE_DISCOVERY -> "service_discovery"
            SecondPhone.SecondPhoneState.ADVERTISING -> "advertising"
            SecondPhone.SecondPhoneState.CONNECTED -> "connected"
        }
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.SecondPhoneState(device))
    }

    /**
     * Receives the dialer state from the device, logs it and applies the phone call preference to incoming calls
     *
     */
    fun fwDialerStateResponse(response: Dialer.DialerState) {
        // tryEmit on a MutableStateFlow always succeeds, so the new state is published before
        // logging and before any automatic answer is written.
        dialerStateStateFlow.tryEmit(Result.Success(response))
        val state = when(response) {
            is Dialer.DialerState.Active -> "active"
            is Dialer.DialerState.Incoming -> "incoming"
            is Dialer.DialerState.OutGoing -> "outGoing"
            Dialer.DialerState.Missed -> "missed"
            Dialer.DialerState.Idle -> "idle"
            Dialer.DialerState.Unknown -> "unknown"
        }
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.DialerSecondaryEvent(state))

        // Only incoming calls are acted on, and each Incoming report applies the preference again.
        // With AUTO_REJECT_ALL, an Incoming report writes a DialerRequest with REJECT.
        if (response is Dialer.DialerState.Incoming) {
            // Any other preference writes nothing and leaves the call as it is.
            when (sdkPrefDataSource.phoneCallPreference) {
                PhoneCallPreferenceOption.AUTO_ANSWER_ALL -> act(DialerCtrlPeripheral.DialerAction.Accept)
                PhoneCallPreferenceOption.AUTO_REJECT_ALL -> act(DialerCtrlPeripheral.DialerAction.Reject)
                else -> { }
            }
        }
    }

    // Sends the dialer action to the device
    private fun act(action: DialerCtrlPeripheral.DialerAction) {
        // Writes directly rather than through a flow, so the caller gets no result back. Drop is
        // mapped even though fwDialerStateResponse only sends Accept or Reject.
        val result = DialerRequest.newBuilder().setAction(
            when(action){
                DialerCtrlPeripheral.DialerAction.Accept -> DialerRequest.DialerAction.ACCEPT
                DialerCtrlPeripheral.DialerAction.Drop -> DialerRequest.DialerAction.DROP
                DialerCtrlPeripheral.DialerAction.Reject -> DialerRequest.DialerAction.REJECT
            }
        ).build()
        minimalBleInterface.write(buildAppRequest(result))
    }
}
