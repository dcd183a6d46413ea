/*
 * Converts RTL connection results into partial states for the downstream collector and, for some
 * states, sends follow-up intents back to the app. Failures become Error, progress becomes
 * NoChange, and each successful connection state maps to the matching ConnectionState. Connected
 * also attaches a ConnectDevice intent before its state is emitted. Disconnected instead attaches
 * a DisconnectDevice intent and yields NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.RTLCtrl
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class BleAppRtlEventCollector(
    private val collector: FlowCollector<BleAppContractor.PartialState>,
    private val app: BleApp
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a Result throws ClassCastException, and the state type argument is
        // not checked at runtime.
        val result = value as Result<RTLCtrl.RTLConnectionState>

        val partialState: BleAppContractor.PartialState = when (result) {
            is Result.Failure -> {
                BleAppContractor.PartialState.Error(result.error)
            }
            is Result.Progress -> {
                val value = result.value
                val progressValue = result.currentProgress
                val maxProgressValue = result.maxProgressValue
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val state = result.value
                // This when is used as a value and has no else branch, so any new
                // RTLConnectionState subtype needs a branch here or the code will not compile.
                when (state) {
                    is RTLCtrl.RTLConnectionState.Connecting -> {
                        BleAppContractor.PartialState.ConnectionState(ConnectionState.Connecting(state.device))
                    }
                    is RTLCtrl.RTLConnectionState.Connected -> {
                        // The ConnectDevice intent is attached before the Connected state reaches
                        // the downstream collector.
                        app.attachIntents(
                            flowOf(BleAppContractor.Intent.ConnectDevice(state.device))
                        )
                        BleAppContractor.PartialState.ConnectionState(ConnectionState.Connected(state.device))
                    }
                    is RTLCtrl.RTLConnectionState.Ready -> {
                        BleAppContractor.PartialState.ConnectionState(ConnectionState.DeviceReady(state.device))
                    }
                    is RTLCtrl.RTLConnectionState.Disconnected -> {
                        // Disconnected produces no ConnectionState of its own; the only reaction
                        // here is attaching a DisconnectDevice intent.
                        app.attachIntents(flowOf(BleAppContractor.Intent.DisconnectDevice))
                        BleAppContractor.PartialState.NoChange
                    }
                    is RTLCtrl.RTLConnectionState.Disconnecting -> {
                        BleAppContractor.PartialState.ConnectionState(ConnectionState.Disconnecting(state.device))
                    }
                    is RTLCtrl.RTLConnectionState.Failed -> {
                        // Failed keeps both the device and the reason, and the device is passed
                        // through the _device parameter.
                        BleAppContractor.PartialState.ConnectionState(
                            ConnectionState.Failed(
                                _device = state.device,
                                reason = state.reason
                            )
                        )
                    }
                }
            }
        }

        // Exactly one partial state is emitted for each upstream result, including NoChange.
        collector.emit(partialState)
    }
}
