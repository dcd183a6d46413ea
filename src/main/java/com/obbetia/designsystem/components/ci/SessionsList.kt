package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

/** The charging-session rows, or the empty state when there are none. */
internal fun LazyListScope.sessionListItems(sessions: List<SessionDisplayData>?) {
    SessionsLazyListContent(sessions).invoke(this)
}

/** A centred title line, used for empty states. */
@Composable
internal fun AtherHeader(atherTitle: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = atherTitle,
        style = AtherTypography.headline1Med,
        color = AtherColorTokens.Text.primaryOnLight,
        textAlign = TextAlign.Center,
    )
}
