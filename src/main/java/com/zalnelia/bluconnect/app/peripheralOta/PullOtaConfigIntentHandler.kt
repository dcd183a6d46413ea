package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.data.model.ota.OtaUpdateConfig

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The cast throws for any other intent; the results of pullOtaConfig are forwarded unchanged
 * (PeripheralOtaAppPullOtaConfigFlow maps them to partial states).
 */
suspend fun FlowCollector<Result<OtaUpdateConfig?>>.pullOtaConfigIntentHandler(intent: UserIntent, app: PeripheralOtaApp) {
    val mappedFlow = (intent as PeripheralOtaContractor.Intent.PullOtaConfig).let {
        app.otaBinaryCtrlSx.pullOtaConfig()
    }

    emitAll(mappedFlow)
}
