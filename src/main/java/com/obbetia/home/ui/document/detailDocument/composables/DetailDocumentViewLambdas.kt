package com.obbetia.home.ui.document.detailDocument.composables

import androidx.compose.runtime.Composable
import com.obbetia.home.ui.document.detailDocument.DetailDocumentContract

// Sample content for previewing DetailDocumentView with an empty state
val detailDocumentViewPreviewContent: @Composable ()->Unit = {
    DetailDocumentView(
        state = DetailDocumentContract.State("", false, "", false, -1, ""),
        onEventSent = {}
    )
}
