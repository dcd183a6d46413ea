package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState
import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The cast throws for any other intent; the partial states from pullOtaConfig are forwarded
 * unchanged.
 */
suspend fun FlowCollector<PartialState>.pullOtaConfigIntentHandler(intent: UserIntent, app: PeripheralOtaApp) {
    val mappedFlow = (intent as PeripheralOtaContractor.Intent.PullOtaConfig).let {
        app.otaBinaryCtrlSx.pullOtaConfig()
    }

    emitAll(mappedFlow)
}
