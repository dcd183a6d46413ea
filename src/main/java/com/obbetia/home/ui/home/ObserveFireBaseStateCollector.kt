/*
 * Stores each emitted banner list in the view model's state by copying the current state with the
 * new bannerDataList.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BannerData
import kotlinx.coroutines.flow.FlowCollector

class ObserveFireBaseStateCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ArrayList<BannerData>> {

    override suspend fun emit(value: ArrayList<BannerData>) {
        viewModel.setState { copy(bannerDataList = value) }
    }
}
