/*
 * Collector helper that wraps any throwable in a GenericError and emits it as a features result.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Scooter.Features>>.emitFeaturesError(e: Throwable) {
    this.emit(Result.GenericError(e))
}
