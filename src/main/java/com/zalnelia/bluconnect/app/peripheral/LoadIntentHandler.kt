/*
 * Handles the Load intent by running LoadConnectedBlock for the app through
 * UseCase.wrapCompletableFlow and emitting each Result to the collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Runs the load block and forwards the use case results.
internal class LoadIntentHandler(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>, model: PeripheralContractor.Intent) {
        // Other intents throw ClassCastException.
        model as PeripheralContractor.Intent.Load
        // A new LoadConnectedBlock is built on each call.
        collector.emitAll(UseCase.wrapCompletableFlow(LoadConnectedBlock(app)::invoke))
    }
}
