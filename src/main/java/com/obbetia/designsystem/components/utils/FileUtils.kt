/*
 * Writes a bitmap into the shared MediaStore image collection and returns the new entry's Uri, or
 * null when the entry could not be created.
 */
package com.obbetia.designsystem.components.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * Evaluated once when this file's top-level values are initialised, so every call that relies on
 * the default reuses the same timestamp name.
 */
@JvmField
val DEFAULT_FILENAME = "${System.currentTimeMillis()}.png"

fun saveBitmap(
    context: Context,
    bitmap: Bitmap,
    filename: String = DEFAULT_FILENAME
): Uri? {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    val contentResolver = context.contentResolver
    val uri =
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // If openOutputStream returns null, the entry stays created but empty and its Uri is still
    // returned. Otherwise use closes the stream after the JPEG is written at quality 100.
    uri?.let {
        contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
    return uri
}
