/*
 * Emits the given throwable wrapped in Result.GenericError to a collector of FavoriteOrRecent list
 * results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<List<Scooter.FavoriteOrRecent>>>.emitRecentPlacesError(e: Throwable) {
    emit(Result.GenericError(e))
}
