package com.obbetia.subscription.ui.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.obbetia.subscription.models.SubscriptionStatus
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData

/**
 * Holds one shared composable lambda that renders a card from fixed sample data, never from live
 * state.
 */
object `ComposableSingletons$SubscriptionCardKt` {
  /**
   * Both click handlers ignore their arguments, so buttons render but trigger nothing; the status
   * is FUTURE with a service end date.
   */
  internal val lambda_1: @Composable () -> Unit =
    {
      SubscriptionCard(
        uiData = SubscriptionUiData(
          planTitle = AnnotatedString("Road-side Assistance"),
          planDesc = "Lorem ipsum dolor sit amet consectetur. " +
              "Mauris tincidunt morbi velit nunc diam diam.",
          subscriptionStatus = SubscriptionStatus.FUTURE,
          serviceEndDate = "08 June 2024",
          subscriptionType = SubscriptionType.SERVICE,
        ),
        onRenewClick = { _, _, _ -> },
        onBenefitsClick = { _, _ -> },
      )
    }
}
