/*
 * Renders a session's details in a full-width ConstraintLayout, with the date and time above the
 * session status on the left and the amount on the right. When isPending is true, the amount
 * switches to the error colour and a "Pending" label appears under it. The amount and that label
 * form one packed vertical chain, so they stay together as a block.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

@Composable
internal fun SessionDetailsContent(sessionDisplayData: SessionDisplayData, isPending: Boolean) {
  ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = AtherSpacing.xxSmall)) {
    // The pending ref is created in every case, although its Text is only composed when isPending
    // is true.
    val (dateTime, sessionStatus, amount, pending) = createRefs()
    // Amount and the optional "Pending" label are stacked as one packed chain
    val vChain = createVerticalChain(amount, pending, chainStyle = ChainStyle.Packed)

    // Linking the chain to both parent edges centres the amount, and the label when present,
    // vertically in the layout.
    constrain(vChain) {
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }

    Text(
      modifier = Modifier.constrainAs(dateTime) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
      },
      color = AtherColorTokens.Text.primaryOnLight,
      style = AtherTypography.body2Reg,
      text = sessionDisplayData.dateAndTime,
    )
    Text(
      sessionDisplayData.sessionStatus.orEmpty(),
      modifier = Modifier.padding(top = AtherSpacing.xxSmall).constrainAs(sessionStatus) {
        top.linkTo(dateTime.bottom)
        start.linkTo(parent.start)
      },
      color = AtherColorTokens.Text.secondary,
      style = AtherTypography.caption1Reg,
    )
    Text(
      style = AtherTypography.body2Reg,
      text = sessionDisplayData.amount,
      color = if (isPending) AtherColorTokens.Text.error else AtherColorTokens.Text.primaryOnLight,
      modifier = Modifier.constrainAs(amount) {
        end.linkTo(parent.end)
        // With fillToConstraints, the amount takes all the width between the end of the status
        // text and the parent's end.
        start.linkTo(sessionStatus.end)
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
      },
    )
    if (isPending) {
      Text(
        modifier = Modifier.padding(top = AtherSpacing.xxSmall).constrainAs(pending) {
          top.linkTo(amount.bottom)
          // Matching the amount's end lines up the right edges of the amount and the label.
          end.linkTo(amount.end)
          width = Dimension.fillToConstraints
        },
        text = "Pending",
        color = AtherColorTokens.Text.error,
        style = AtherTypography.body2Reg,
      )
    }
  }
}
