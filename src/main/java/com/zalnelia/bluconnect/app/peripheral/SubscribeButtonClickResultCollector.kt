package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState.ButtonEventNotification
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState.Error
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState.NoChange
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import com.zalnelia.bluconnect.common.usecase.Result.Success
import kotlinx.coroutines.flow.FlowCollector

class SubscribeButtonClickResultCollector<T> constructor(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<T>> {
    override suspend fun emit(result: Result<T>) {
        // Every upstream result yields exactly one downstream emission; Progress maps to NoChange
        // rather than being dropped.
        val partialState = when (result) { // @formatter:off
            // 업데이트 대상 없음
            is Result.Progress -> NoChange
            // 에러 상태로 update, msg 전달
            is Failure -> Error(result.error )
            // 결과 사용해서 update, msg 전달
            is Success -> {
                // The unchecked cast assumes T is ButtonEvent; another success type throws
                // ClassCastException here.
                val event = result.value as ButtonEvent
                ButtonEventNotification(event) // event update
            }
        } // @formatter:on

        // Emission suspends until the downstream collector accepts it, so upstream is
        // back-pressured.
        collector.emit(partialState)
    }
}
