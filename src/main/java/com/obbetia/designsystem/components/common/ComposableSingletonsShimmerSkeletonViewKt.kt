/*
 * Holds two composable blocks in object fields, so each one is created once and shared across
 * compositions. Both draw padded ShimmerSkeletonLines.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$ShimmerSkeletonViewKt` {
  /**
   * The runtime's lambda wrapper is cast to a ColumnScope receiver type, which is an unchecked
   * cast and so is suppressed. The receiver itself goes unused. This block draws exactly three
   * lines.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(-1026357780, false, @Composable { _: ColumnScope ->
        ShimmerSkeletonLines(modifier =
            Modifier.padding(horizontal = AtherSpacing025, vertical = AtherSpacing0125), lineCount = 3)
      }) as (@Composable ColumnScope.() -> Unit)

  /**
   * Uses the same padding as lambda_1 but passes no lineCount, so ShimmerSkeletonLines falls back
   * to its own default count.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(-100913770, false, @Composable { _: ColumnScope ->
        ShimmerSkeletonLines(modifier =
            Modifier.padding(horizontal = AtherSpacing025, vertical = AtherSpacing0125))
      }) as (@Composable ColumnScope.() -> Unit)
}
