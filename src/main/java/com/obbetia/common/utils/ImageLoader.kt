package com.obbetia.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 *  This helper method is for the image loader which is using "coil"
 *  @param context used for the request's creation
 *  @param url of the targeted image you want to load
 */
fun fetchImage(
    context: Context, url: String, placeholder: Int? = null,
    onSuccess: ((Drawable) -> Unit)? = null
): ImageRequest {
    // Only success is reported; on failure the placeholder, if given, is shown instead.
    return imageRequest(context = context,
        url = url,
        listener = object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onSuccess?.invoke(result.drawable)
            }
        },
        placeholder = placeholder,

        )
}

/**
 * Helper method to create image loading request
 */
private fun imageRequest(
    context: Context, url: String, listener: ImageRequest.Listener,
    placeholder: Int?
): ImageRequest {
    val builder = ImageRequest.Builder(context)
        .dispatcher(Dispatchers.io)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .apply {
            // One resource serves as the placeholder, the error image and the fallback for null
            // data.
            placeholder?.let {
                placeholder(it)
                error(it)
                fallback(it)
            }
        }
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)

    return builder.data(url).listener(listener).build()
}
