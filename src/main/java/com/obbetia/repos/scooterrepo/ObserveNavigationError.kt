/*
 * Collector helper that wraps any throwable in a GenericError and emits it as a navigation result.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Scooter.Navigation>>.emitNavigationError(e: Throwable) {
    this.emit(Result.GenericError(e))
}
