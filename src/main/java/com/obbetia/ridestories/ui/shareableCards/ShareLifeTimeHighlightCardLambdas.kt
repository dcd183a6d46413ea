/*
 * Holds a reassignable composable that renders ShareLifetimeHighlightCard with fixed top-speed
 * sample data, a capture controller and a null final argument.
 */
package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideMetricsData

import dev.shreyaspatil.capturable.controller.rememberCaptureController

// Preview content for the lifetime highlight card
object ShareLifeTimeHighlightCardLambdas {
  /**
   * All seven RideMetricsData values are zero, so only the literals passed to
   * LifetimeHighlightsData carry sample content.
   */
  @JvmField
  var topSpeedHighlightCard: @Composable () -> Unit = {
    val data = RideMetricsData(0.0, 0.0, 0.0, 0.0, 0L, 0L, 0.0)
    ShareLifetimeHighlightCard(
      Modifier,
      LifetimeHighlightsData(1, "https://cdn-stage.example/lr_lt_01.png", "Top speed", data, "km/hr", 83.94676),
      rememberCaptureController(),
      null,
    )
  }

  /**
   * Returns the field's current lambda, so any reassignment of the public field is seen here.
   */
  internal fun getTopSpeedHighlightCard(): @Composable () -> Unit = topSpeedHighlightCard
}
