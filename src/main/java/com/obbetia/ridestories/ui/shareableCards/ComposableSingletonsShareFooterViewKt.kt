package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the share footer action
object ComposableSingletonsShareFooterViewKt {
  /**
   * Holds the footer action with an empty click handler so the preview has no side effects.
   */
  @JvmField
  var `lambda-1`: @Composable () -> Unit = {
    ShareFooterAction(Modifier) {}
  }

  internal fun getLambda_1(): @Composable () -> Unit = `lambda-1`
}
