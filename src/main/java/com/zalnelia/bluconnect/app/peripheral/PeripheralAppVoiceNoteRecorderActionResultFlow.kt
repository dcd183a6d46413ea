package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVoiceNoteRecorderActionResultFlow(
    private val upstream: Flow<@JvmSuppressWildcards Any?>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each collect call wraps the downstream collector anew, so no state is shared between
        // collections.
        upstream.collect(PeripheralAppVoiceNoteRecorderActionResultCollector(collector))
    }

}
