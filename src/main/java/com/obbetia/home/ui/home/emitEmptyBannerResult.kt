/*
 * Emits a success holding an empty banner list, so collectors get a value rather than nothing.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitEmptyBannerResult(collector: FlowCollector<Result<List<BannerData>>>) {
    collector.emit(Result.Success(emptyList()))
}
