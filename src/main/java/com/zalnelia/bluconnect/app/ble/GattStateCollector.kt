/*
 * Turns each GATT connection result from the source into a BleAppContractor partial state and
 * emits it downstream, storing ready non-OTA devices as known peripherals along the way. Failures
 * become Error, progress becomes NoChange, and each handled successful state maps to the matching
 * ConnectionState variant carrying the same device.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.data.Peripheral

import kotlinx.coroutines.flow.FlowCollector

internal class GattStateCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val bleApp: BleApp
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: a value that is not a Result throws ClassCastException, while the
        // generic type argument is not verified at runtime.
        val intent = value as Result<GattCtrl.BleGattConnectionState>
        collector.emit(
            when (intent) {
                is Result.Failure -> BleAppContractor.PartialState.Error(intent.error)
                is Result.Progress -> BleAppContractor.PartialState.NoChange
                is Result.Success -> {
                    // Any connection state not matched below falls through to NoChange.
                    when (val result = intent.value) {

                        is GattCtrl.BleGattConnectionState.Connected -> BleAppContractor.PartialState.ConnectionState(
                            ConnectionState.Connected(result.device)
                        )

                        is GattCtrl.BleGattConnectionState.Connecting -> BleAppContractor.PartialState.ConnectionState(
                            ConnectionState.Connecting(result.device)
                        )

                        is GattCtrl.BleGattConnectionState.Disconnecting -> BleAppContractor.PartialState.ConnectionState(
                            ConnectionState.Disconnecting(result.device)
                        )

                        is GattCtrl.BleGattConnectionState.Failed -> BleAppContractor.PartialState.ConnectionState(
                            ConnectionState.Failed(result.device, result.reason)
                        )

                        is GattCtrl.BleGattConnectionState.Ready -> {
                            // OTA devices are not stored as known peripherals
                            if (!result.device.model.ota) {
                                // The peripheral is added before DeviceReady is emitted
                                // downstream.
                                bleApp.peripheralDataSource.add(Peripheral.build(result.device))
                            }
                            // Ready is reported as DeviceReady, separate from Connected, for OTA
                            // and non-OTA devices alike.
                            BleAppContractor.PartialState.ConnectionState(
                                ConnectionState.DeviceReady(result.device)
                            )
                        }

                        else -> BleAppContractor.PartialState.NoChange
                    }
                }
            }
        )
    }
}
