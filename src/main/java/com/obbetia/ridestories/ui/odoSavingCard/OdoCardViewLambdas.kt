/*
 * Renders OdoCardView with hard-coded sample distances and an odometer value of "2224", held as a
 * JvmField so Java code reads it as a static field.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.runtime.Composable
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Suppress("ktlint")
internal object OdoCardViewLambdas {
  //noinspection ComposableNaming
  @JvmField
  val sampleOdoCard: @Composable () -> Unit = { OdoCardView(
    OdoSavingCardContent(
      OdoSavingPath.ODO.path,
      avgDistance = "12km",
      longestDistance = "12km",
      distanceThisMonth = "76km"
    ), odo = "2224") }
}
