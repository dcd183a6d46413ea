/*
 * Handles a SubscribeForNRFDFUDiscovery intent by forwarding everything from the app.nrfScanner
 * subscription downstream. emitAll suspends until that flow completes, and any other intent fails
 * the check with IllegalStateException.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class NrfDfuDiscoveryTransform(

    private val app: PeripheralOtaApp,

) : suspend (FlowCollector<Any>, Any) -> Unit {

    override suspend fun invoke(downstream: FlowCollector<Any>, value: Any) {

        check(value is PeripheralOtaContractor.Intent.SubscribeForNRFDFUDiscovery)

        val nrfScannerFlow = app.nrfScanner.subscribe()

        downstream.emitAll(nrfScannerFlow)
    }
}
