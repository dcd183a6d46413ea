/*
 * Wraps any throwable in Result.GenericError and emits it into a charging-result flow collector.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result<Scooter.Charging>>.emitError(
    e: Throwable
) = emit(Result.GenericError(e))
