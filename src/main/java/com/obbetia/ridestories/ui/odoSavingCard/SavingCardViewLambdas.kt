/*
 * Holds two composable lambdas. dashedDivider takes a LazyItemScope receiver, so it can only be
 * invoked inside a lazy list item, and draws a horizontal dashed line in a 60dp-wide canvas
 * shifted 6dp down. sampleSavingCard builds the same eight ascending milestones, from 100 to
 * 100000, into a "Savings" OdoSavingCardContent. It then renders SavingCardView with "+91", "800"
 * and an empty trailing lambda.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.obbetia.connectedplatformlib.dataModels.responseModels.MilestonesSavingsData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Suppress("ktlint")
internal object SavingCardViewLambdas {
  //noinspection ComposableNaming
  @JvmField
  val dashedDivider: @Composable LazyItemScope.() -> Unit = {
    Canvas(Modifier.width(60.dp).offset(y = 6.dp)) {
      // The line runs along y = 0 from 10px to the canvas's full width, with lengths in pixels,
      // not dp. The 20px-on, 10px-off pattern repeats every 30px. At density 3, 60dp is 180px, so
      // the 170px span draws six dashes, and round caps lengthen each dash by 1px per end.
      drawLine(
        color = AtherColorTokens.Text.RideInsights.primary,
        start = Offset(x = 10f, y = 0f),
        end = Offset(x = size.width, y = 0f),
        strokeWidth = 2f,
        cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(
          floatArrayOf(20f, 10f), 0f
        )
      )
    }
  }
  //noinspection ComposableNaming
  @JvmField
  val sampleSavingCard: @Composable () -> Unit = {
    val milestoneList = listOf(
      MilestonesSavingsData("Celebrate with ice-cream.", 100f),
      MilestonesSavingsData("Time to buy a new plant.", 500f),
      MilestonesSavingsData("Go out on a movie date.", 1000f),
      MilestonesSavingsData("Join a yoga class.", 2000f),
      MilestonesSavingsData("Throw a house party.", 5000f),
      MilestonesSavingsData("Buy a cool smartwatch.", 25000f),
      MilestonesSavingsData("Plan a long holiday.", 50000f),
      MilestonesSavingsData("Party! Ather cost recovered.", 100000f),
    )

    val savingsCardData = OdoSavingCardContent(
      "Savings", listOfAchievements = milestoneList
    )
    SavingCardView(savingsCardData, "+91", "800") {}
  }
}
