/*
 * Provides a fixed composable that draws NotificationView with every setting switched off and an
 * event handler that ignores all events.
 */
package com.obbetia.account.ui.notification.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.obbetia.account.ui.notification.NotificationContract

internal object NotificationViewLambdas {
  internal val allOffNotificationView: @Composable () -> Unit =
    @Composable {
      val state = NotificationContract.State(
          allNotifications = false,
          chargingAlerts = false,
          chargingAlertsSticky = false,
          navigationAlerts = false,
          preloadMapRoutes = false)
      // remember keeps one lambda instance across recompositions, so NotificationView receives the
      // same handler each time.
      val onEventSent: (NotificationContract.Event) -> Unit = remember {
          {
          }
      }

      NotificationView(state = state, onEvent = onEventSent)
    }
}
