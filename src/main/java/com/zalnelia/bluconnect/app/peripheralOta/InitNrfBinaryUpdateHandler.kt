package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Initiate nordic binary update
 */
suspend fun FlowCollector<Any?>.handleInitNrfBinaryUpdate(
    app: PeripheralOtaApp,
    intent: Any?
) {
    // Throws ClassCastException for any other intent type, so upstream must filter first, as
    // InitNrfBinaryUpdateFilterFlow does.
    intent as PeripheralOtaContractor.Intent.InitNrfBinaryUpdate
    val otaResult = app.nrfBinaryStream.startOta(intent.nrfOtaConfig)
    emitAll(otaResult)
}
