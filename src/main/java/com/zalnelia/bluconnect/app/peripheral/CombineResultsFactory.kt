/*
 * Builds a new array of nulls with one slot for each given flow, typed to hold one Result per
 * flow.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow

internal class CombineResultsFactory(
    private val flows: Array<Flow<Any?>>
) : () -> Array<Result<*>?> {
    override fun invoke(): Array<Result<*>?> {
        val results: Array<Result<*>?> = arrayOfNulls(flows.size)
        return results
    }
}
