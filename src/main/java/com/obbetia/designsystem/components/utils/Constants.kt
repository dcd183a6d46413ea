/*
 * Fixed Dp sizes for the app bar and the QR scanner and code views.
 */
package com.obbetia.designsystem.components.utils

import androidx.compose.ui.unit.dp

val APP_BAR_HEIGHT = 72.dp
val DEFAULT_QR_SCANNER_SIZE = 264.dp
val DEFAULT_QR_CODE_SIZE = 272.dp
