package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState.Error
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState.NoChange
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import com.zalnelia.bluconnect.common.usecase.Result.Success
import kotlinx.coroutines.flow.FlowCollector

class SubscribeConnectionAckResultCollector<T> constructor(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<T>> {
    override suspend fun emit(result: Result<T>) {
        // Only Failure changes state; Progress and Success both map to NoChange because Success
        // carries no data.
        val partialState = when (result) { // @formatter:off
            // 업데이트 대상 없음
            is Result.Progress -> NoChange
            is Failure -> Error(result.error )
            // 결과를 사용하지 않음.
            is Success -> NoChange
        } // @formatter:on

        // NoChange is still emitted, so downstream sees one item per upstream result.
        collector.emit(partialState)
    }
}
