/*
 * Hosts the FAQ screen. It connects a Hilt view model's state and effect flow to the composable
 * and sends each event to setEvent.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQContract
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQViewModel
import com.obbetia.home.ui.vehicleScreen.warranty.faq.composables.FAQScreen

@Composable
fun FAQScreenDestination(onBackClick: () -> Unit) {
    val vm : FAQViewModel = hiltViewModel()
    val state = vm.viewState.value
    val effects = vm.effect
    // The only navigation effect matched here is Back, which defers to the caller-supplied
    // callback.
    FAQScreen(
        state = state,
        effectFlow = effects,
        onEventSent = { event->
            vm.setEvent(event)
        },
        onNavigationRequested = { effect ->
            when (effect) {
                is FAQContract.Effect.Navigation.Back ->
                    onBackClick.invoke()
            }
        }
    )
}
