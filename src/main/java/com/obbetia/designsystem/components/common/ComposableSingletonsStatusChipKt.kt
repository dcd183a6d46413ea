/*
 * Holds two parameterless composable blocks, each created once and shared: a small progress
 * indicator and a sample StatusChip.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.theme.AtherColorTokens

object `ComposableSingletons$StatusChipKt` {
  /**
   * The cast from the runtime's lambda wrapper to a plain composable function type is unchecked,
   * which is why the warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable () -> Unit =
      composableLambdaInstance(-1125131408, false, @Composable {
        Progress(modifier = Modifier.size(size = 16.dp),
            color = AtherColorTokens.Icons.secondary, strokeWidth = 2.dp)
      }) as (@Composable () -> Unit)

  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: @Composable () -> Unit =
      composableLambdaInstance(2083528386, false, @Composable {
        // Draws a chip with a fixed label and ChipColors built with no arguments. The bare
        // Modifier leaves the chip's size and placement unchanged.
        StatusChip(modifier = Modifier, label = "Sample", colors =
            ChipColors())
      }) as (@Composable () -> Unit)
}
