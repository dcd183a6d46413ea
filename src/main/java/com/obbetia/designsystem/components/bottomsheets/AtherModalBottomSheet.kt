package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * A modal bottom sheet component.
 *
 * Wraps the Material3 ModalBottomSheet with the design system's defaults.
 *
 * ### Basic Usage
 *
 * ```kotlin
 * AtherModalBottomSheet(
 *     onDismissRequest = { /* Handle dismissal */ }
 * ) {
 *     // Content
 * }
 * ```
 *
 * ### Customized Usage
 *
 * ```kotlin
 * val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
 *
 * AtherModalBottomSheet(
 *     onDismissRequest = { },
 *     options = AtherModalBottomSheetOptions(
 *         dragHandle = null // Remove drag handle
 *     ),
 *     state = sheetState
 * ) {
 *     // Content
 * }
 * ```
 *
 * @param onDismissRequest Callback triggered when the sheet should be dismissed.
 * @param modifier Modifier to be applied to the modal sheet container.
 * @param options Configuration options for appearance and behavior. See [AtherModalBottomSheetOptions].
 * @param state The state of the modal bottom sheet. Defaults to [androidx.compose.material3.rememberModalBottomSheetState].
 * @param shape The shape of the bottom sheet. Defaults to rounded top corners.
 * @param contentColor The color of the content (text, icons) in the bottom sheet.
 * @param content Composable content to display inside the modal bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AtherModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    options: AtherModalBottomSheetOptions = AtherModalBottomSheetOptions(),
    state: SheetState = rememberModalBottomSheetState(),
    shape: Shape = RoundedCornerShape(AtherSpacing.Medium, AtherSpacing.Medium, 0.dp, 0.dp),
    contentColor: Color = contentColorFor(options.containerColor),
    content: @Composable ColumnScope.() -> Unit
) {
    // Every setting is passed straight through to the Material3 sheet; color and drag handle come
    // from options, while shape and content color are separate parameters so callers can override
    // them without building a new options object.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = shape,
        containerColor = options.containerColor,
        contentColor = contentColor,
        dragHandle = options.dragHandle,
        properties = options.properties,
        content = content
    )
}

/**
 * Preview only: the sheet is shown with default options and state inside the app theme.
 */
@Preview
@Composable
private fun AtherModalBottomSheetPreview() {
    // AppTheme wraps the sheet so the preview renders with the design system's theme rather than
    // bare Material defaults.
    AppTheme {
        AtherModalBottomSheet(
            onDismissRequest = { }
        ) {
            // Placeholder text gives the preview something to lay out inside the sheet's column.
            Text(text = "Bottom sheet content")
        }
    }
}
