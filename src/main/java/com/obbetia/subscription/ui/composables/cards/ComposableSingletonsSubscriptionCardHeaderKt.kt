/*
 * Keeps one shared composable lambda that draws SubscriptionCardHeader with a fixed title,
 * INACTIVE status and a plain Modifier.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.obbetia.subscription.models.SubscriptionStatus

object `ComposableSingletons$SubscriptionCardHeaderKt` {
  /**
   * Created once when the object is initialized, so all callers share this single instance.
   */
  internal val lambda_1: @Composable () -> Unit =
    {
      SubscriptionCardHeader(
        modifier = Modifier,
        title = AnnotatedString("Vehicle Warranty"),
        status = SubscriptionStatus.INACTIVE,
      )
    }
}
