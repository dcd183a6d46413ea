package com.obbetia.home.ui.home

/**
 * Suspends for as long as the combined flow keeps collecting, so callers should run it in its own
 * coroutine.
 */
suspend fun HomeViewModel.loadBasicScooterDetails(scooterIds: List<String>) {
    val scooterDetailsList = scooterIds.map { scooterRepo.getBasicScooterDetails(it) }
    ScooterDetailsCombinedFlow(scooterDetailsList.toTypedArray())
        .collect(
            ScooterListCollector(this),
        )
}
