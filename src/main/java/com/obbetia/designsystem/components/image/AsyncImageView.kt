/*
 * Shows an image through Coil's AsyncImage and picks the model once per imageData, size and
 * placeholderRes. A non-empty String goes through fetchImage, an empty String falls back to the
 * placeholder drawable id, and any other value is passed on unchanged. A remembered error flag is
 * set by the error callback and cleared on success. The caller gets true while loading and false
 * once loading ends.
 */
package com.obbetia.designsystem.components.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.obbetia.common.utils.fetchImage

@Composable
fun AsyncImageView(
    modifier: Modifier = Modifier,
    imageData: Any,
    size: Int? = null,
    @DrawableRes placeholderRes: Int? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onStateChange: (Boolean) -> Unit = {},
) {
    // This is the error flag, and it starts false again whenever imageData changes.
    val state = remember(imageData) { mutableStateOf(false) }
    val context = LocalContext.current

    // The block runs only when one of its three keys changes. state.value is not a key, so the
    // flag is read only at those moments.
    val memoImage = remember(imageData, size, placeholderRes) {
        when {
            !state.value -> {
                when {
                    imageData is String -> {
                        when {
                            // For example, imageData = "" with placeholderRes set gives that Int
                            // drawable id as the model.
                            imageData.isNullOrEmpty() -> {
                                placeholderRes
                            }

                            else -> {
                                fetchImage(context, imageData.toString(), size) {
                                    state.value = false
                                }
                            }
                        }
                    }

                    else -> {
                        imageData
                    }
                }
            }

            else -> {
                placeholderRes
            }
        }
    }

    // The same resource is used for both the error and the fallback painter, and both are null
    // when placeholderRes is null.
    val placeImageId = placeholderRes?.let { painterResource(id = it) }
    val errImageId = placeholderRes?.let { painterResource(id = it) }
    // These three callbacks are remembered per onStateChange. Only onLoading reports true.
    val onLoading =
        remember(onStateChange) { { _: AsyncImagePainter.State.Loading -> onStateChange(true) } }
    val onSuccess = remember(onStateChange) {
        { _: AsyncImagePainter.State.Success ->
            state.value = false
            onStateChange(false)
        }
    }
    // A failed load sets the flag, so the next computation of memoImage yields placeholderRes.
    val onError = remember(onStateChange) {
        { _: AsyncImagePainter.State.Error ->
            state.value = true
            onStateChange(false)
        }
    }
    AsyncImage(
        model = memoImage,
        contentDescription = contentDescription,
        modifier = modifier,
        error = placeImageId,
        fallback = errImageId,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale
    )
}
