package com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard

import androidx.compose.runtime.Composable

/**
 * Holds one fixed composable lambda for the success card.
 */
internal object ComposableSingletonsReportChargerSuccessfulCardKt {

  /**
   * Dismissing does nothing here.
   */
  val lambda1: @Composable () -> Unit = {
    ReportChargerSuccessfulCard(onDismiss = { })
  }
}
