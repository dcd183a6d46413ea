package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The vehicle-service screen with a modal bottom sheet over it: the screen is drawn by content
 * inside a scaffold, the sheet by sheetContent, shown and hidden through sheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VSModalBottomSheetScaffold(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = sheetContent,
        modifier = modifier,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
    ) {
        Scaffold { paddingValues ->
            content(paddingValues)
        }
    }
}
