/*
 * Handles a RequestConnectionAck intent by encoding a ConnectionAckRequest and handing it back to
 * the app as a GattWrite intent, then re-emitting the wrapped flow's values.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<Any>.requestConnectionAckIntent(
    app: PeripheralApp,
    intent: UserIntent
) {
    // Any other intent type throws ClassCastException here.
    intent as PeripheralContractor.Intent.RequestConnectionAck

    // Sends a connection ACK request (platform ANDROID) as a GATT write
    val ack = UseCase.wrapCompletableFlow {
        val ackRequest =
            AppRequestOuterClass.ConnectionAckRequest.newBuilder()
                .setPlatform(
                    AppRequestOuterClass.ConnectionAckRequest.Platform.ANDROID
                )
                .build()

        // The ACK is built into the outer app request and taken in data form as the GattWrite
        // payload.
        val data = ackRequest.buildAppRequest().asData

        app.attachIntents(
            flowOf(
                PeripheralContractor.Intent.GattWrite(data)
            )
        )
    }

    // Suspends until the wrapped flow completes.
    emitAll(ack)
}
