/*
 * Streams test raw bytes into a collector when handling a SubscribeTestRawBytes intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TestRawBytesSubscriber(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<ByteArray>>,
        intent: UserIntent
    ) {
        // Precondition: the intent must be SubscribeTestRawBytes, because any other type makes
        // this cast throw ClassCastException.
        intent as PeripheralContractor.Intent.SubscribeTestRawBytes
        val flow = app.testInterfaceCtrlSx.subscribe()
        // Suspends until the subscribed flow completes, forwarding every Result it emits.
        collector.emitAll(
            flow = flow,
        )
    }
}
