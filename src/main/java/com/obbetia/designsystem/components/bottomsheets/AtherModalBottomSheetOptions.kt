package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * Configuration options for [AtherModalBottomSheet].
 *
 * Controls the visual appearance and behavior of the modal bottom sheet.
 *
 * ### Usage Example
 *
 * ```kotlin
 * AtherModalBottomSheet(
 *     onDismissRequest = { },
 *     options = AtherModalBottomSheetOptions(
 *         dragHandle = null  // Hide drag handle
 *     )
 * ) {
 *     // Content
 * }
 * ```
 *
 * @property containerColor Background color of the bottom sheet container.
 *   Defaults to [AtherColorTokens.Surface.Default.primaryLight].
 * @property properties Modal sheet properties. Defaults to [androidx.compose.material3.ModalBottomSheetDefaults.properties].
 * @property dragHandle Composable function rendering the drag handle at the top of the sheet.
 *   Set to `null` to hide the drag handle.
 */
data class AtherModalBottomSheetOptions @OptIn(ExperimentalMaterial3Api::class) constructor(
    val containerColor: Color = AtherColorTokens.Surface.Default.primaryLight,
    val properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(),
    val dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() }
)
