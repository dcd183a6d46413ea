/*
 * Each call returns a new all-null array with one slot per flow, so three flows give three nulls.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow

internal class VoiceNoteRecorderRequestFlowsProvider(
    private val flows: Array<Flow<*>>
) : () -> Array<Result<*>?> {

    override fun invoke(): Array<Result<*>?> = arrayOfNulls(flows.size)
}
