/*
 * Wraps any throwable in a generic error result and emits it to the collecting PMS flow.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result<Scooter.PMS>>.pmsErrorEmitter(e: Throwable) {
    emit(Result.GenericError(e))
}
