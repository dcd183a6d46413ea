package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable

// Preview content for the share heading
object ShareHeadingViewLambdas {
  /**
   * Heading rendered with an empty callback, only for preview.
   */
  @JvmField
  var heading: @Composable () -> Unit = {
    ShareHeadingView {}
  }

  internal fun getHeading(): @Composable () -> Unit = heading
}
