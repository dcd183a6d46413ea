/*
 * Holds a ready-made composable lambda that draws the report success card on its own.
 */
package com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard

import androidx.compose.runtime.Composable

internal object ReportChargerSuccessfulCardLambdas {

  /**
   * Dismissing does nothing here.
   */
  val noOpCard: @Composable () -> Unit = {
    ReportChargerSuccessfulCard(onDismiss = { })
  }
}
