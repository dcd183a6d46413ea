package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BasicScooterInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * This will be called with the current list of scooter details when any data changes.
 */
class ScooterListCollector(private val viewModel: HomeViewModel) :
    FlowCollector<List<BasicScooterInfo>> {
    /**
     * Empty lists are ignored, so the view model keeps its last non-empty scooter list.
     */
    override suspend fun emit(value: List<BasicScooterInfo>) {
        Timber.d("Scooter List Size ${value.size}")
        Timber.d("Scooter List $value")
        if (value.isNotEmpty()) {
            // To exclude duplicates if any
            val data = value.distinctBy { item -> item.displayId }
            viewModel.updateBasicScooterInfo(data)
        }
    }
}
