/*
 * Emits a Result.GenericError wrapping the given throwable into a collector of battery SOC string
 * results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/*
 * error case
 * */

internal suspend inline fun scooterBatterySocError(collector: FlowCollector<Result<String?>>,e:Throwable)
{
    collector.emit(Result.GenericError(e))
}
