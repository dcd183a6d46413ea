package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfMacResponseState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the NRF MAC address request results of the STM binary stream.
class RequestNrfMacAddressHandler(
    private val app: PeripheralOtaApp
) : suspend (FlowCollector<Result<NrfMacResponseState>>, PeripheralOtaContractor.Intent)-> Unit {
    /**
     * The intent must be RequestNrfMacAddress; any other intent fails the cast and throws
     * ClassCastException before anything is emitted.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<NrfMacResponseState>>,
        intent: PeripheralOtaContractor.Intent
    ) {
        (intent as PeripheralOtaContractor.Intent.RequestNrfMacAddress).let {
            // Suspends until the request flow completes, so every result reaches the collector in
            // order.
            collector.emitAll(app.stmBinaryStream.requestNrfMac())
        }
    }
}
