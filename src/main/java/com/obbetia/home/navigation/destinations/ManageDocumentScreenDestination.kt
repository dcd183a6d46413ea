/*
 * Links the manage-documents screen to a view model obtained from Hilt. State and effects go down
 * to the screen, and events come back through setEvent. Navigation effects become calls to the two
 * callbacks supplied by the caller.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract
import com.obbetia.home.ui.document.manageDocument.ManageDocumentViewModel
import com.obbetia.home.ui.document.manageDocument.composables.ManageDocumentsScreen

@Composable
fun ManageDocumentScreenDestination(
    onBackClick: () -> Unit,
    navigateToDetailedDocument: (String, String) -> Unit
) {
    // hiltViewModel takes the instance from the nearest ViewModelStoreOwner, so recomposition
    // reuses it.
    val viewModel: ManageDocumentViewModel = hiltViewModel()

    val viewState = viewModel.viewState.value
    val effect = viewModel.effect

    ManageDocumentsScreen(
        state = viewState,
        flow = effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { navEffect ->
            when (navEffect) {
                // Back is matched by equality, while DetailDocument needs an is check so its
                // fields can be read.
                ManageDocumentContract.Effect.Navigation.Back -> onBackClick()
                is ManageDocumentContract.Effect.Navigation.DetailDocument -> {
                    // Title is passed first and imageKey second.
                    navigateToDetailedDocument(navEffect.title, navEffect.imageKey)
                }
            }
        }
    )
}
