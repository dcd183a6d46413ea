package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DestroyHandler(private val app: PeripheralApp) {
    operator suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        // The cast throws for non-Destroy values, so this must run after the Destroy filter.
        value as PeripheralContractor.Intent.Destroy
        // The teardown runs inside the wrapped flow, so it starts only when that flow is
        // collected.
        val completableFlow = UseCase
            .wrapCompletableFlow { app.destroy() }
        flowCollector.emitAll(completableFlow)
    }
}
