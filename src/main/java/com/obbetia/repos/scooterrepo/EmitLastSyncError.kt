/*
 * Emits a throwable as Result.GenericError into a flow of Long results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<Long>>.emitLastSyncError(e: Throwable) {
    emit(Result.GenericError(e))
}
