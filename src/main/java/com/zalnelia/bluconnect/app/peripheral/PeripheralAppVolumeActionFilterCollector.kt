package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeActionFilterCollector<T>(
    private val collector: FlowCollector<@JvmSuppressWildcards Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? UserIntent)?.run {
            // Only VolumeAction passes through; every other intent is ignored.
            when (this) {
                is PeripheralContractor.Intent.VolumeAction -> collector.emit(this)
            }
        }
    }
}
