/*
 * Shows a document's detail as a vertically scrollable column holding one remote image. The state
 * supplies the token, the image key and the title, which build a Coil request with an
 * authorization header; the image's load callbacks send Loading and StopLoading events to the
 * caller through onEventSent.
 */
package com.obbetia.home.ui.document.detailDocument.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.R
import com.obbetia.home.ui.document.detailDocument.DetailDocumentContract
import com.obbetia.home.utils.Constants

@Composable
fun DetailDocumentView(modifier: Modifier = Modifier, state: DetailDocumentContract.State,   onEventSent: (event: DetailDocumentContract.Event) -> Unit) {
    // The caller's modifier is chained last with then, so it adds to the built-in background,
    // size, padding and scroll instead of replacing them.
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Background.neutral, AtherRadius.medium)
            .fillMaxSize()
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The URL is plain concatenation, so a key "a.png" gives DOCUMENTS_URL directly followed
        // by "a.png". The header value is the bearer_token string formatted with state.token.
        // Memory and disk caching are both enabled, so the same key may be served from cache.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .addHeader(
                    stringResource(R.string.authorization),
                    stringResource(R.string.bearer_token, state.token)
                )
                .data(Constants.DOCUMENTS_URL + state.imageKey)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(R.string.detailed_image_desc, state.title),
            onLoading = {
                onEventSent(DetailDocumentContract.Event.Loading)
            },
            onSuccess = {
                onEventSent(DetailDocumentContract.Event.StopLoading)
            },
            modifier = Modifier.background(
                AtherColorTokens.Surface.Default.primaryLight,
                AtherRadius.medium
            ).clip(AtherRadius.medium)
        )
    }
}

@Composable
@Preview
private fun DetailDocumentPreview() {
    AppTheme {
        // Uses the initial state and ignores events, so only the layout is previewed.
        DetailDocumentView(state = DetailDocumentContract.State.initialState(), onEventSent = {})
    }
}
