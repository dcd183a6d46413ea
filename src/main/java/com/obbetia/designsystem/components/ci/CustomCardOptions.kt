/*
 * Holds one card's display settings: an icon drawable and its background, a styled title, and sub,
 * button and details texts. The showButton and showDetailView flags switch optional parts on. By
 * default the title and texts are empty and both flags are off.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

data class CustomCardOptions(
      val icon: Int = R.drawable.ic_document_20,
      val iconBackgroundColor: Color = AtherColorTokens.Background.neutral,
      val title: AnnotatedString = buildAnnotatedString {  },
      val subText: String = "",
      val buttonText: String = "",
      val detailsText: String = "",
      val showButton: Boolean = false,
      val showDetailView: Boolean = false,
      val titleStyle: TextStyle = AtherTypography.headline3Reg
)
