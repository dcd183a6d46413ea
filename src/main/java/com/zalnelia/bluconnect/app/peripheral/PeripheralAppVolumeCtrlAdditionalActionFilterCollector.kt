package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeCtrlAdditionalActionFilterCollector<T>(
    private val collector: FlowCollector<@JvmSuppressWildcards Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? UserIntent)?.run {
            // Only VolumeCtrlAdditionalAction is forwarded; all other intents are discarded.
            when (this) {
                is PeripheralContractor.Intent.VolumeCtrlAdditionalAction -> collector.emit(this)
            }
        }
    }
}
