/*
 * Emits a Result.GenericError wrapping the given throwable into a collector of scooter app
 * results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/*
 * error case
 * */

internal suspend inline fun scooterAppModelError(collector: FlowCollector<Result<Scooter.App?>>,e:Throwable)
{
    collector.emit(Result.GenericError(e))
}
