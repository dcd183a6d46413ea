/*
 * Wraps any throwable in a generic error result and emits it downstream.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<String>>.emitVehicleStateError(e: Throwable) {
    emit(Result.GenericError(e))
}
