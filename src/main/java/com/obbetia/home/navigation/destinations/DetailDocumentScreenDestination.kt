/*
 * Hosts the document detail screen. It seeds a Hilt view model with the title and image key from
 * the route, then wires the model's state, effects and event handler into the screen composable,
 * with Back handled by the caller.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.home.ui.document.detailDocument.DetailDocumentContract
import com.obbetia.home.ui.document.detailDocument.DetailDocumentViewModel
import com.obbetia.home.ui.document.detailDocument.composables.DetailDocumentsScreen

@Composable
fun DetailDocumentScreenDestination(
    title: String,
    imageKey: Int,
    onBackClick: () -> Unit,
) {
    val vm: DetailDocumentViewModel = hiltViewModel()
    // Keyed on Unit, so the values are pushed once when this enters composition, not again on each
    // recomposition.
    LaunchedEffect(Unit) {
        vm.populateSharedValues(title, imageKey)
    }
    val state = vm.viewState.value
    val effects = vm.effect
    DetailDocumentsScreen(
        state = state,
        flow = effects,
        onEventSent = vm::setEvent,
        onNavigationRequested = { effect ->
            when (effect) {
                DetailDocumentContract.Effect.Navigation.Back -> {
                    onBackClick.invoke()
                }
            }
        }
    )
}
