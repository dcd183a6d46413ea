/*
 * Draws a map marker: a drawable icon with a white text label centred over it, using one of two
 * templates chosen by a flag, plus a themed preview.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.toTitleCase
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.R

@Composable
fun TripStopsMarker(
    modifier: Modifier = Modifier,
    text: String,
    isGrid: Boolean = true
) {
  Box(
    modifier =
      modifier
        .wrapContentSize()
        .background(Color.Unspecified),
    contentAlignment = Alignment.Center,
  ) {
    // Unspecified tint keeps the drawable's own colours; isGrid true, the default, picks the grid
    // template, false the point one.
    Icon(
      painter =
        painterResource(
          if (isGrid) {
            R.drawable.marker_trip_grid_template
          } else {
            R.drawable.marker_trip_point_template
          },
        ),
      contentDescription = null,
      tint = Color.Unspecified,
    )

    // The -4 dp offset moves the label up after layout without changing the Box's measured size.
    Text(
      modifier =
        Modifier
          .align(Alignment.Center)
          .offset(
            y = (-4).dp,
          ),
      text = text.toTitleCase(),
      color = Color.White,
      style = AtherTypography.headline1Med,
    )

  }
}

@Preview
@Composable
private fun TripStopsMarkerPreview() {
  AppTheme {
    // Uses the default isGrid true, so this preview shows the grid template.
    TripStopsMarker(text = "dhandi")
  }
}
