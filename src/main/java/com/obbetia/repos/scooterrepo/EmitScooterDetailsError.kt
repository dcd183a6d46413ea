/*
 * Emits the given throwable wrapped in Result.GenericError to a collector of Scooter results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Scooter>>.emitScooterDetailsError(e: Throwable) {
    emit(Result.GenericError(e))
}
