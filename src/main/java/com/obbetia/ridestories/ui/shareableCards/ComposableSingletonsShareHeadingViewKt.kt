package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable

// Preview content for the share heading
object ComposableSingletonsShareHeadingViewKt {
  /**
   * Heading rendered with an empty callback, only for preview.
   */
  @JvmField
  var `lambda-1`: @Composable () -> Unit = {
    ShareHeadingView {}
  }

  internal fun getLambda_1(): @Composable () -> Unit = `lambda-1`
}
