package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
internal class RequestRawBytesHandler(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast throws ClassCastException unless an upstream filter has already passed only
        // RequestRawBytes intents.
        val intent = value as PeripheralContractor.Intent.RequestRawBytes
        // Every result of the push flow is forwarded in order, and this call suspends until that
        // flow completes.
        collector.emitAll(app.bytesInterfaceCtrlSx.pushBytes(intent.byteArray.value))
    }
}
