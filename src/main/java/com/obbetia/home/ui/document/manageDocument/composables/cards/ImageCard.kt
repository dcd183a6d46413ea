/*
 * Shows a remote document image in a fixed-size, rounded card. The URL is the documents base URL
 * with the key appended, and the token is sent as an authorization header. The image is cached in
 * memory and on disk and cropped to fill the card. A tap hands the full URL back to the caller.
 */
package com.obbetia.home.ui.document.manageDocument.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.home.R
import com.obbetia.home.utils.Constants

/**
 * The caller's modifier comes first in the chain, so anything it adds is applied before the size,
 * background, clip and click set here.
 */
@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    height: Dp,
    width: Dp,
    imageKey: String,
    token: String,
    contentDescription: String? = "",
    onImageClick: (String) -> Unit
) {
    val context = LocalContext.current
    // This is plain concatenation with no separator added. The same string is both fetched and
    // passed to the click handler.
    val imageUrl = Constants.DOCUMENTS_URL + imageKey

    // The request is rebuilt on each recomposition. The background uses the clip shape, so the
    // empty area stays rounded while loading.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .addHeader(stringResource(R.string.authorization), stringResource(R.string.bearer_token, token))
            .data(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier
            .height(height)
            .width(width)
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .clip(AtherRadius.medium)
            .noRippleClickable {
                // The handler receives the full URL, not the key.
                onImageClick(imageUrl)
            },
        contentScale = ContentScale.Crop,
    )
}

@Preview(showBackground = true)
@Composable
fun ImageCardPreview() {
    AppTheme {
        // The preview uses the usual 98 by 160 dp card size with a no-op click.
        ImageCard(
            height = 98.dp,
            width = 160.dp,
            imageKey = "",
            token = "",
            onImageClick = {}
        )
    }
}
