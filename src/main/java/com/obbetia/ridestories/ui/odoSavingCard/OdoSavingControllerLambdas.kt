/*
 * Builds two OdoSavingCardContent entries and passes them in this order to
 * OdoSavingCardController: first an odometer card keyed by OdoSavingPath.ODO.path with fixed
 * distance strings, then a "Savings" card with eight milestones. The milestones run in ascending
 * amounts from 100 to 100000. The controller also gets odo "2224", country code "+91", saving
 * "020" and an empty trailing lambda.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.runtime.Composable
import com.obbetia.connectedplatformlib.dataModels.responseModels.MilestonesSavingsData
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Suppress("ktlint")
internal object OdoSavingControllerLambdas {
  //noinspection ComposableNaming
  @JvmField
  val odoAndSavingCards: @Composable () -> Unit = {
    val cardData = OdoSavingCardContent(
      OdoSavingPath.ODO.path,
      avgDistance = "12 Km", longestDistance = "12 Km", distanceThisMonth = "76 Km"
    )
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
    val userCardsData = listOf(cardData, savingsCardData)
    OdoSavingCardController(userCardsData, odo = "2224",
      countryCode = "+91", saving = "020") {}
  }
}
