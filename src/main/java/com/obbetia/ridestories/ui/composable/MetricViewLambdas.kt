/*
 * Keeps one shared composable lambda that draws a MetricView with fixed duration text.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.runtime.Composable

internal object MetricViewLambdas {
  @JvmField
  val durationMetric: @Composable () -> Unit = @Composable {
    MetricView(title = "36 min", description = "Duration")
  }

}
