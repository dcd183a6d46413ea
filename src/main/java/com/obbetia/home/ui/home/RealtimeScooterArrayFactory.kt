/*
 * Builds an all-null results array with one slot per source flow, for combineInternal to fill.
 */
package com.obbetia.home.ui.home

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow

class RealtimeScooterArrayFactory(
    private val flows: Array<out Flow<Result<*>>>,
) : () -> Array<Result<*>?> {
    override fun invoke(): Array<Result<*>?> {
        return arrayOfNulls(flows.size)
    }
}
