/*
 * Draws a 250dp card with a title and an odometer reading at the top and three labelled distance
 * figures along the bottom. OdoCardView takes the card text from OdoSavingCardContent and the
 * odometer value as a separate string. Each bottom figure is drawn by OdoDistanceView, which shows
 * the orNotAvailable result when a distance is null. A preview renders the card with sample values
 * inside AppTheme.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Composable
fun OdoCardView(state: OdoSavingCardContent, odo: String) {
  // requiredHeight fixes the card at 250dp whatever the parent allows. The inner Column's
  // fillMaxHeight depends on this bounded height to stretch.
  val modifier = Modifier
    .requiredHeight(250.dp)
    .fillMaxWidth()
    .noRippleClickable { }
    .background(AtherColorTokens.Surface.RideInsights.secondary, AtherRadius.medium)

  Box(
    modifier = modifier,
  ) {
    // With fillMaxHeight, SpaceBetween keeps the title block at the top of the 250dp and pushes
    // the stats row to the bottom edge.
    Column(
      modifier = Modifier.fillMaxHeight(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start,
    ) {
      Column(
        modifier = Modifier.padding(AtherSpacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = state.title,
          style = AtherTypography.headline2Reg,
          color = AtherColorTokens.Text.primaryOnLight,
        )
        // odo is not shown raw: it is passed as the format argument of distance_in_km_space. The
        // preview's "10.0", for example, is placed inside that resource's text.
        Text(
          text = stringResource(R.string.distance_in_km_space, odo),
          style = AtherTypography.title1Reg,
          color = AtherColorTokens.Text.primaryOnLight,
        )
      }
      // SpaceBetween puts the first figure at the start and the last at the end, with the middle
      // one spaced evenly between them.
      Row(
        modifier = Modifier
          .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.medium)
          .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // Bottom horizontal View
        OdoDistanceView(
          distance = state.avgDistance,
          titleRes = R.string.avg_distance,
        )
        OdoDistanceView(
          distance = state.longestDistance,
          titleRes = R.string.longest_distance,
        )
        OdoDistanceView(
          distance = state.distanceThisMonth,
          titleRes = R.string.this_month_distance,
        )
      }
    }
  }
}

@Composable
private fun OdoDistanceView(distance: String?, @StringRes titleRes: Int) {
  Column(
    verticalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(titleRes),
      style = AtherTypography.caption1Reg,
      color = AtherColorTokens.Text.primaryOnLight,
    )
    Text(
      text = distance.orNotAvailable(),
      style = AtherTypography.body2Med,
      color = AtherColorTokens.Text.primaryOnLight,
    )
  }
}

@Preview
@Composable
private fun OdoCardPreview() {
  AppTheme {
    OdoCardView(
      state = OdoSavingCardContent(OdoSavingPath.ODO.path, "12km", "12km", "76km"),
      odo = "10.0",
    )
  }
}
