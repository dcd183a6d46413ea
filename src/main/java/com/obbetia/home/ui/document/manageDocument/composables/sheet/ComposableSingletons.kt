package com.obbetia.home.ui.document.manageDocument.composables.sheet

import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object ComposableSingletons {

    /**
     * Holds the shared preview lambda for UploadDocumentSheetView.
     */
    @Suppress("ObjectPropertyName")
    internal object UploadDocumentSheetViewKt {

        // Preview content for the upload document sheet with no-op click handlers
        internal val lambda_1: @Composable () -> Unit =
            @Composable {

            // All three handlers are no-ops, so tapping an option in the preview does nothing.
            UploadDocumentSheetView(clickPhotoClicked = {},
                selectPhotoClicked = {},
                browsePhotoClicked = {})
        }
    }
}
