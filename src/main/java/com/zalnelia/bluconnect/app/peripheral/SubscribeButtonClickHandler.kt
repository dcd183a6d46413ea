package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeButtonClickHandler constructor(
    private val app: PeripheralApp
) { // @formatter:off
    /**
     * Every SubscribeButtonClick intent maps to the same app.buttonCtrlSx, regardless of the
     * intent's contents.
     */
    private fun PeripheralContractor.Intent.SubscribeButtonClick.sx() = app.buttonCtrlSx
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: UserIntent) {
        // The cast throws ClassCastException for any other intent, so callers must route only
        // SubscribeButtonClick here.
        collector.emitAll( (intent as PeripheralContractor.Intent.SubscribeButtonClick).sx().subscribe() )
    }
} // @formatter:on
