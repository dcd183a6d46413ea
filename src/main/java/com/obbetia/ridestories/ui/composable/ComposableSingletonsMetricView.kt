package com.obbetia.ridestories.ui.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMetricView {
  @JvmField
  val lambda1: @Composable () -> Unit = @Composable {
    // Value and title are passed as preformatted strings; MetricView does no unit formatting.
    MetricView(title = "36 min", description = "Duration")
  }

}
