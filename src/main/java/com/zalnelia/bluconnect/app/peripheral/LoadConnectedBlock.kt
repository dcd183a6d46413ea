/*
 * Runs the setup that follows a connection to a peripheral. It logs a connection analytics event,
 * hands the app one flow of intents through attachIntents, and then calls onLoad on the media
 * player and device info handlers. The intent flow emits a shared list of subscription intents
 * first. It then emits one sequence for HS1 and HALO_BIT and another for every other model. The
 * flow body runs only when the flow is collected, so the model check and the device address are
 * read at collection time, not when invoke is called.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrlAction
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class LoadConnectedBlock(
    private val app: PeripheralApp
) {

    suspend operator fun invoke() {

        // The event carries the model code as an Int and the fixed label "connected", so each
        // connection logs one event tagged by model.
        this.app.peripheralAnalyticsLogger.logEvent(
            com.zalnelia.bluconnect.app.peripheral.usecase.AnalyticsEvent.ConnectionEvent(
                value = this.app.bluArmorModel.code.toInt(),
                value2 = "connected"
            )
        )

        this.app.attachIntents(
            flow {
                // These 27 subscription intents are always emitted before any model-specific
                // intent. emitAll delivers them one at a time, so a collector sees them in exactly
                // this order.
                emitAll(
                    flowOf(
                        PeripheralContractor.Intent.SubscribeSosEvents,
                        PeripheralContractor.Intent.SubscribeBattery,
                        PeripheralContractor.Intent.SubscribeVolume,
                        PeripheralContractor.Intent.SubscribeDeviceInfo,
                        PeripheralContractor.Intent.SubscribeConnectionInfo,
                        PeripheralContractor.Intent.SubscribeFwAppState,
                        PeripheralContractor.Intent.SubscribeMediaState,
                        PeripheralContractor.Intent.SubscribeDialerState,
                        PeripheralContractor.Intent.SubscribeDialerSpeedDial,
                        PeripheralContractor.Intent.SubscribeRideLynkState,
                        PeripheralContractor.Intent.SubscribeRideGridState,
                        PeripheralContractor.Intent.SubscribeRideGridCluster,
                        PeripheralContractor.Intent.SubscribeVoiceNoteRecorder,
                        PeripheralContractor.Intent.SubscribeVoiceNoteRecorderRequest,
                        PeripheralContractor.Intent.SubscribeRideGridMusicOverlay,
                        PeripheralContractor.Intent.SubscribeRideGridMusicMetadata,
                        PeripheralContractor.Intent.SubscribeSpeedDialList,
                        PeripheralContractor.Intent.SubscribeSecondPhoneState,
                        PeripheralContractor.Intent.SubscribeButtonClick,
                        PeripheralContractor.Intent.SubscribeRawBytes,
                        PeripheralContractor.Intent.SubscribeTestRawBytes,
                        PeripheralContractor.Intent.SubscribeOtaUpdateCheck,
                        PeripheralContractor.Intent.SubscribeLocationUpdate,
                        PeripheralContractor.Intent.SubscribeBluetoothSco,
                        PeripheralContractor.Intent.SubscribeSystemNotification,
                        PeripheralContractor.Intent.SubscribeOtaUpdateRequest,
                        PeripheralContractor.Intent.SubscribeVoiceAssistantState,
                    )
                )

                // HS1 and HALO_BIT share their own setup sequence
                if (
                    this@LoadConnectedBlock.app.bluArmorModel == BluArmorModel.HS1
                    || this@LoadConnectedBlock.app.bluArmorModel == BluArmorModel.HALO_BIT
                ) {
                    // HS1 and HALO_BIT take this seven-intent branch: HS1 GATT and voice-queue
                    // subscriptions, SCO registration, a battery request, the HS1 state
                    // subscription, a vitals request keyed by the Bluetooth device address, and a
                    // system notification request. A change here affects both models.
                    emitAll(
                        flowOf(
                            PeripheralContractor.Intent.GattSubscribeHS1,
                            PeripheralContractor.Intent.SubscribeVoiceNotificationQueueHS1,
                            PeripheralContractor.Intent.BluetoothScoAction(
                                action = BluetoothScoCtrlAction.REGISTER
                            ),
                            PeripheralContractor.Intent.RequestBattery,
                            PeripheralContractor.Intent.SubscribeHS1State,
                            PeripheralContractor.Intent.VitalsInterfaceAction(
                                VitalsInterfaceCtrlSx.VitalsActions.RequestVitalsData(
                                    macAddress = this@LoadConnectedBlock.app.bluetoothDevice.address
                                )
                            ),
                            PeripheralContractor.Intent.RequestSystemNotification,
                        )
                    )
                } else {
                    // Every other model gets the generic GATT and voice-queue subscriptions, a
                    // connection acknowledgement, a battery request and LogAnalytics, the intent
                    // that LogAnalyticsCombiner casts its input to.
                    emitAll(
                        flowOf(
                            PeripheralContractor.Intent.GattSubscribe,
                            PeripheralContractor.Intent.SubscribeVoiceNotificationQueue,
                            PeripheralContractor.Intent.RequestConnectionAck,
                            PeripheralContractor.Intent.RequestBattery,
                            PeripheralContractor.Intent.LogAnalytics,
                        )
                    )
                }
            }
        )

        // These onLoad calls run only after attachIntents has returned.
        this@LoadConnectedBlock.app.mediaPlayerCtrlSx.onLoad()
        this@LoadConnectedBlock.app.deviceInfoCtrlSx.onLoad()
    }
}
