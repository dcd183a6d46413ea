package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.runtime.Composable
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

/**
 * Holds a single composable lambda that renders OdoCardView with fixed sample content and user
 * mobile "2224".
 */
@Suppress("ktlint")
internal object ComposableSingletonsOdoCardViewKt {
  //noinspection ComposableNaming
  @JvmField
  val lambda1: @Composable () -> Unit = { OdoCardView(
    OdoSavingCardContent(
      OdoSavingPath.ODO.path,
      title = "12km",
      description = "12km",
      value = "76km"
    ), userMobile = "2224") }
}
