/*
 * Turns any throwable caught in a Tpms flow into an emitted generic error result instead of
 * letting it propagate.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Scooter.Tpms>>.scooterTpmsErrorHandler(e: Throwable) {
    emit(Result.GenericError(e))
}
