/*
 * Supplies the colors that navigation components draw with: content from a fixed design token, the
 * selected item as fully transparent, and the indicator from the current MaterialTheme scheme.
 */
package com.obbetia.designsystem.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obbetia.designsystem.theme.AtherColorTokens

object AtherNavigationDefaults {

    @Composable
    fun navigationContentColor() = AtherColorTokens.Surface.Default.primaryLight

    @Composable
    fun navigationSelectedItemColor() = Color.Transparent // Remove selected item color

    @Composable
    fun navigationIndicatorColor() = MaterialTheme.colorScheme.primaryContainer

}
