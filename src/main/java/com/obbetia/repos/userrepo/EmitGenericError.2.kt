package com.obbetia.repos.userrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps any failure as a generic error result on this flow of string lists.
 */
suspend fun FlowCollector<Result<List<String>?>>.emitGenericError(e: Throwable) =
    emit(Result.GenericError(e))
