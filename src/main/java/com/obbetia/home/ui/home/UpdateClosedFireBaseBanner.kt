package com.obbetia.home.ui.home

/**
 * Blank types are skipped. The key joins type and selected scooter id, so closing a banner hides
 * it only for that scooter.
 */
internal suspend fun HomeViewModel.updateClosedFireBaseBannerState(type: String) {
    if (type.isNotBlank()) {
        sessionManager.updateUserSession {
            it.copy(
                closedFireBaseBanner = it.closedFireBaseBanner.also { map ->
                    map["${type}_${it.selectedScooterId}"] = true
                }
            )
        }
    }
}
