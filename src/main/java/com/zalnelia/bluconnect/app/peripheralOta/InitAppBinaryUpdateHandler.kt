package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Initiate application binary update
 */
suspend fun FlowCollector<Any?>.handleInitAppBinaryUpdate(
    app: PeripheralOtaApp,
    intent: Any?
) {
    // Throws ClassCastException for any other intent type, so upstream must filter first, as
    // InitAppBinaryUpdateFilterFlow does.
    intent as PeripheralOtaContractor.Intent.InitAppBinaryUpdate
    val otaResult = app.stmBinaryStream.startOta(intent.stmOtaConfig)
    emitAll(otaResult)
}
