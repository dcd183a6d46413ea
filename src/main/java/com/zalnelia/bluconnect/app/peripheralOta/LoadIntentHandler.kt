/*
 * Handles a Load intent by attaching a fixed sequence of follow-up intents to the app and emitting
 * the completable result of that attachment. Only the second step varies: models that support ride
 * grid request the nRF MAC address instead of pulling the OTA config.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<Result<Unit>>.loadIntentHandler(intent: UserIntent, app: PeripheralOtaApp) {
    // The cast throws for any intent other than Load, so callers must filter first.
    val dataMaintainingFlow = (intent as PeripheralOtaContractor.Intent.Load).let {
        UseCase.wrapCompletableFlow {
            // Ride-grid models need the nRF MAC address first; others pull the OTA config directly
            app.attachIntents(intents = flowOf(
                PeripheralOtaContractor.Intent.SubscribeForOtaNotification,
                if(app.bluArmorModel.supportRideGrid){
                    PeripheralOtaContractor.Intent.RequestNrfMacAddress
                }else{
                    PeripheralOtaContractor.Intent.PullOtaConfig
                },
                PeripheralOtaContractor.Intent.SubscribeForNRFDFUDiscovery,
                PeripheralOtaContractor.Intent.DiscoverNRFDFU,
            ))
        }
    }

    // Forwards every wrapped result to this collector.
    emitAll(dataMaintainingFlow)
}
