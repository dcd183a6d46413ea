/*
 * Turns connection-control results into partial states for the BLE app and, as a side effect,
 * feeds follow-up intents back into the app through attachIntents. A failure becomes Error and
 * progress becomes NoChange. A successful action may attach ConnectDevice, StartScan or StopScan.
 * Only StopGattDiscovery and InitGattDiscovery report a new ConnectionState; every other action
 * reports NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.GattConnectionCtrl
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class InitConnectionCtrlActionCollector<T>(
    private val downstream: FlowCollector<BleAppContractor.PartialState>,
    private val app: BleApp
) : FlowCollector<T> {
    override suspend fun emit(item: T) {
        // Every upstream item must be a Result. The type argument is not checked at runtime, so an
        // item that is not a Result throws ClassCastException here.
        val result = item as Result<GattConnectionCtrl.GattConnectionCtrlActions>

        downstream.emit(result.let {
            when (it) {
                is Result.Failure ->
                    BleAppContractor.PartialState.Error(it.error)

                is Result.Progress -> BleAppContractor.PartialState.NoChange

                is Result.Success -> {
                    when (val action = it.value) {
                        is GattConnectionCtrl.GattConnectionCtrlActions.Connect -> {
                            // The connect request goes back into the app's intent pipeline as a
                            // one-item flow, so this branch changes no state itself.
                            app.attachIntents(
                                flowOf(
                                    BleAppContractor.Intent.ConnectDevice(
                                        device = action.advertisingBluArmor
                                    )
                                )
                            )
                            BleAppContractor.PartialState.NoChange
                        }

                        is GattConnectionCtrl.GattConnectionCtrlActions.Idle -> {
                            // StopScan is attached only when the Idle action asks for it;
                            // otherwise scanning is left alone.
                            if (action.stopDiscovery) {
                                app.attachIntents(
                                    flowOf(BleAppContractor.Intent.StopScan)
                                )
                            }
                            BleAppContractor.PartialState.NoChange
                        }

                        is GattConnectionCtrl.GattConnectionCtrlActions.StopGattDiscovery -> {
                            app.attachIntents(
                                flowOf(BleAppContractor.Intent.StopScan)
                            )
                            // After asking for the scan to stop, this tears down the ACL
                            // connection observer and carries the action's reason into
                            // ScannerNotReady.
                            app.aclConnectionObserver.onDestroy()
                            BleAppContractor.PartialState.ConnectionState(
                                connectionState = ConnectionState.ScannerNotReady(
                                    action.reason
                                )
                            )
                        }

                        GattConnectionCtrl.GattConnectionCtrlActions.InitGattDiscovery -> {
                            // If the controller already has an active device, that device is
                            // connected directly; when getActiveDevice returns null, a scan is
                            // started instead.
                            app.rTLCtrl.getActiveDevice()
                                ?.let {
                                    app.attachIntents(
                                        flowOf(
                                            BleAppContractor.Intent.ConnectDevice(
                                                device = it
                                            )
                                        )
                                    )
                                }
                                ?: app.attachIntents(
                                    flowOf(BleAppContractor.Intent.StartScan)
                                )

                            // Both branches report Discovery, so downstream sees the same state
                            // whichever intent was attached.
                            BleAppContractor.PartialState.ConnectionState(
                                connectionState = ConnectionState.Discovery
                            )
                        }

                        else -> BleAppContractor.PartialState.NoChange
                    }

                }
            }
        })
    }
}
