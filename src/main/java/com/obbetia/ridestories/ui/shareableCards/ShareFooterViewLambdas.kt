package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the share footer action
object ShareFooterViewLambdas {
  /**
   * Holds the footer action with an empty click handler so the preview has no side effects.
   */
  @JvmField
  var footerAction: @Composable () -> Unit = {
    ShareFooterAction(Modifier) {}
  }

  internal fun getFooterAction(): @Composable () -> Unit = footerAction
}
