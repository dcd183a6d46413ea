/*
 * Emits a throwable as Result.GenericError into a bike-result flow, suspending until it is
 * collected.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<Scooter.Bike>>.emitBikeError(e: Throwable) {
    emit(Result.GenericError(e))
}
