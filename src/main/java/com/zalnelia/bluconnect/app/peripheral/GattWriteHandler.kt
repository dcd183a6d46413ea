package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GattWriteHandler(private val app: PeripheralApp): BindWith{
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Throws ClassCastException if value is not a GattWrite, so callers must filter first.
        value as PeripheralContractor.Intent.GattWrite
        // Emits every progress, success and failure result of the write into the same collector.
        collector.emitAll(
            UseCase
                .wrapCompletableFlow{ app.minimalBleInterface.write(value.data)}
        )
    }
}
