package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeConnectionAckHandler constructor(
    private val app: PeripheralApp
) { // @formatter:off
    /**
     * Each call builds a fresh action, so no action state carries over
     * between intents.
     */
    private fun PeripheralContractor.Intent.SubscribeConnectionAck.action(): suspend () -> Unit = { app.subscribeConnectionAck() }
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: UserIntent) {
        // The cast throws ClassCastException for any other intent, so callers must route only
        // SubscribeConnectionAck here.
        collector.emitAll( UseCase.wrapCompletableFlow((intent as PeripheralContractor.Intent.SubscribeConnectionAck).action()) )
    }
} // @formatter:off
