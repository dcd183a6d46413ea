package com.obbetia.subscription.ui.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Holds one fixed composable lambda, built once, so every caller shares the same instance.
 */
object `ComposableSingletons$LifetimeSubscriptionCardKt` {
  /**
   * The card is given an empty benefits link and a benefits handler that does nothing.
   */
  internal val lambda_1: @Composable () -> Unit =
    {
      LifetimeSubscriptionCard(
        title = AnnotatedString("Ather Connect™"),
        benefitsUrl = "",
        onBenefitsClick = {},
      )
    }
}
