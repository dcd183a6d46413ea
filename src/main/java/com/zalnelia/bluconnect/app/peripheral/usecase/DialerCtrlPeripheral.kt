/*
 * Drives call control for a connected device: accept, drop and reject actions go through the RWS
 * interface when it is connected, otherwise they go as DialerRequest messages written over the
 * minimal BLE interface. Call states reported by the device enter through fwResponse, which passes
 * them to the superclass, logs an analytics event and, for incoming calls, applies the saved auto
 * answer or reject preference by calling act. While RWS is connected, states are passed on from an
 * IO coroutine, and a change from Incoming to Idle becomes Missed and then Idle. A caller-id-only
 * update merges the number into the current state.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.PhoneCallPreferenceOption
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.zalnelia.bluconnect.utils.BluContactUtil
import com.zalnelia.bluconnect.utils.checkPhoneContactAccessPermission

import javax.inject.Inject

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class DialerCtrlPeripheral @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val rwsInterface: RWSInterface,
    private val sdkPrefDataSource: SdkPrefDataSource,
    private val context: Context,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger
) : PeripheralServiceUseCase<Unit, Dialer.DialerState> {
    /**
     * Holds only the latest RWS hand-off, so a newer state can cancel a Missed and Idle sequence
     * that is still waiting.
     */
    private var coroutineScopeJob: Job? = null
    private val coroutineScope = CoroutineScope(
        CoroutineName("DialerCtrlPeripheral") + Job() +  Dispatchers.IO
    )

    sealed class DialerAction {
        data object Reject : DialerAction()
        data object Drop : DialerAction()
        data object Accept : DialerAction()
    }

    /**
     * The null branch of fwResponse(String) covers the time before any successful state replaces
     * this Progress value.
     */
    override val resultStateFlow = MutableStateFlow<Result<Dialer.DialerState>>(Result.Progress(0))

    fun dialerAction(action: DialerAction): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow { act(action) }
    }

    /**
     * Each of the three actions maps one to one onto the protobuf action sent when RWS is not
     * connected.
     */
    private fun act(action: DialerAction) {
        if (rwsInterface.isConnected()) {
            rwsInterface.dialerAction(action)
        } else {
            val appRequest = DialerRequest.newBuilder()
                .setAction(
                    when (action) {
                        DialerAction.Accept -> DialerRequest.DialerAction.ACCEPT
                        DialerAction.Drop -> DialerRequest.DialerAction.DROP
                        DialerAction.Reject -> DialerRequest.DialerAction.REJECT
                    }
                )
                .build()

            minimalBleInterface.write(buildAppRequest(appRequest))
        }
    }

    override fun onLoad() {
        super.onLoad()
    }

    /**
     * Goes over the minimal BLE interface even when RWS is connected.
     */
    fun requestState(): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            minimalBleInterface.write(
                buildAppRequest(
                    DialerRequest.newBuilder()
                        .setAction(DialerRequest.DialerAction.STATE_REQ)
                        .build()
                )
            )
        }
    }

    override fun subscribe(): Flow<Result<Dialer.DialerState>> = super.subscribe()

    /**
     * Keeps the current state's kind and replaces only its number; states without a number are
     * passed on unchanged.
     */
    fun fwResponse(phoneNumber: String?) {
        val dialerState = resultStateFlow.value.getIfSuccess()

        when (dialerState) {
            is Dialer.DialerState.Active -> fwResponse(dialerState.copy(phoneNumber = phoneNumber))
            Dialer.DialerState.Idle -> fwResponse(dialerState)
            is Dialer.DialerState.Incoming -> fwResponse(dialerState.copy(phoneNumber = phoneNumber))
            Dialer.DialerState.Missed -> fwResponse(dialerState)
            is Dialer.DialerState.OutGoing -> fwResponse(dialerState.copy(phoneNumber = phoneNumber))
            Dialer.DialerState.Unknown -> fwResponse(dialerState)
            // A caller id before any call state means a call is coming in.
            null -> fwResponse(Dialer.DialerState.Incoming(phoneNumber, null))
        }
    }

    override fun fwResponse(response: Dialer.DialerState) {
        if (rwsInterface.isConnected()) {
            //RWS Implementation
            coroutineScopeJob?.cancel()
            coroutineScopeJob =
                coroutineScope.launch {
                // Example: the current state is Incoming and the device reports Idle, so Missed is
                // passed on after 100 ms and Idle after 200 ms; any other change is passed on at
                // once.
                if (resultStateFlow.value.getIfSuccess() is Dialer.DialerState.Incoming &&
                    response == Dialer.DialerState.Idle
                ) {
                    delay(100)
                    super.fwResponse(Dialer.DialerState.Missed)
                    delay(100)
                    super.fwResponse(response)
                } else {
                    super.fwResponse(response)
                }
            }
        } else {
            super.fwResponse(response)
        }

        // Runs for every response on either route, usually before the RWS coroutine has passed the
        // state on.
        peripheralAnalyticsLogger.logEvent(
            AnalyticsEvent.DialerEvent(
                when (response) {
                    is Dialer.DialerState.Active -> "active"
                    Dialer.DialerState.Idle -> "idle"
                    is Dialer.DialerState.Incoming -> "incoming"
                    Dialer.DialerState.Missed -> "missed"
                    is Dialer.DialerState.OutGoing -> "outGoing"
                    Dialer.DialerState.Unknown -> "unknown"
                }
            )
        )
        // The call preference runs only for Incoming states.
        if (response is Dialer.DialerState.Incoming) when (sdkPrefDataSource.phoneCallPreference) {
            PhoneCallPreferenceOption.AUTO_ANSWER_ALL -> act(DialerAction.Accept)

            PhoneCallPreferenceOption.AUTO_REJECT_ALL -> act(DialerAction.Reject)

            // Accepts only numbers found in contacts; an unknown number is left to ring.
            PhoneCallPreferenceOption.AUTO_ANSWER_KNOWN -> if (validateNumber(
                    response,
                    this
                )
            ) act(DialerAction.Accept)

            // Rejects when validateNumber fails, which also happens without contact permission or
            // with a blank number.
            PhoneCallPreferenceOption.AUTO_REJECT_UNKNOWN -> if (!validateNumber(
                    response,
                    this
                )
            ) act(DialerAction.Reject)

            // Every incoming call is acted on: known numbers are accepted and all others rejected.
            PhoneCallPreferenceOption.AUTO_ANSWER_KNOWN_AND_AUTO_REJECT_UNKNOWN -> act(
                if (validateNumber(response, this))
                    DialerAction.Accept
                else
                    DialerAction.Reject
            )

            else -> {}
        }
    }

    /**
     * Returns true only for an Incoming state with a non-blank number, granted contact access and
     * a matching contact; the peripheral argument is always this instance.
     */
    private fun validateNumber(
        s: Dialer.DialerState,
        peripheral: DialerCtrlPeripheral
    ) = if (s is Dialer.DialerState.Incoming && !s.phoneNumber.isNullOrBlank()) {
        checkPhoneContactAccessPermission(peripheral.context) &&
                BluContactUtil.isContactExist(peripheral.context, s.phoneNumber)
    } else false

    /**
     * Cancels only the pending RWS hand-off job.
     */
    override fun onDestroy() {
        coroutineScopeJob?.cancel()
    }
}
