/*
 * Stores each emitted FCM token string through the home view model's user repository.
 */
package com.obbetia.home.ui.home

import kotlinx.coroutines.flow.FlowCollector

class FcmTokenCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.userRepo.updateFcmToken(fcmToken = value)
    }
}
