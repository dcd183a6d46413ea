/*
 * Holds a composable lambda that shows the report card with an empty location, no issues, a no-op
 * submit and no loading.
 */
package com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard

import androidx.compose.runtime.Composable

internal object ReportChargerCardLambdas {

  val emptyCard: @Composable () -> Unit = {
    ReportChargerCard(
        location = "",
        issuesList = hashMapOf(),
        onSubmitClicked = { _, _ -> },
        isLoading = false
    )
  }
}
