/*
 * Wraps the given throwable in a GenericError and emits it as a TPMS result.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Scooter.Tpms>>.tpmsErrorEmitter(
    e: Throwable
) {
    emit(Result.GenericError(error = e))
}
