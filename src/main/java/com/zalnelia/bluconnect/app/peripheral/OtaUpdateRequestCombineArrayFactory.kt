/*
 * Each time it is invoked, it returns a new array of nulls with one slot per given flow.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow

class OtaUpdateRequestCombineArrayFactory(private val flows: Array<Flow<Result<*>>>) : Function0<Array<Result<*>?>> {
    override operator fun invoke(): Array<Result<*>?> {
        return arrayOfNulls(flows.size)
    }
}
