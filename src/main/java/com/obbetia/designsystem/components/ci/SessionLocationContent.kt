/*
 * Renders a session's location: a 16 dp charger icon at the top left, the location name beside it,
 * the address under the name, and a chevron on the right. Every position comes from
 * ConstraintLayout links. The chevron reuses ChevronConstraints, so it sits at the layout's end,
 * centred vertically.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

@Composable
internal fun SessionLocationContent(sessionDisplayData: SessionDisplayData) {
  // This layout has only horizontal padding and no fillMaxWidth, so its width comes from its
  // content within the caller's constraints.
  ConstraintLayout(
    modifier = Modifier.padding(horizontal = AtherSpacing.xxSmall)
  ) {
    val (icon, locationName, address, chevron) = createRefs()

    Image(
      painter = painterResource(R.drawable.ic_charger_green_24),
      contentDescription = null,
      modifier = Modifier.size(16.dp).constrainAs(icon) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
      },
    )
    Text(
      modifier = Modifier.constrainAs(locationName) {
        start.linkTo(icon.end)
        top.linkTo(parent.top)
      },
      color = AtherColorTokens.Text.primaryOnLight,
      style = AtherTypography.caption2Reg,
      text = sessionDisplayData.locationName,
    )
    Text(
      modifier = Modifier.constrainAs(address) {
        top.linkTo(locationName.bottom)
        // The address shares the name's start, so both texts line up just right of the icon.
        start.linkTo(locationName.start)
      },
      color = AtherColorTokens.Text.secondary,
      style = AtherTypography.caption1Reg,
      text = sessionDisplayData.address,
    )
    Image(
      painter = painterResource(R.drawable.ic_chevron_right_16),
      contentDescription = null,
      modifier = Modifier.constrainAs(chevron, ChevronConstraints),
    )
  }
}
