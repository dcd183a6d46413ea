package com.obbetia.ridestories.ui.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMetricView {
  @JvmField
  val lambda1: @Composable () -> Unit = @Composable {
    // Value and title are passed as preformatted strings; MetricView does no unit formatting.
    MetricView(value = "36 min", title = "Duration")
  }

}
