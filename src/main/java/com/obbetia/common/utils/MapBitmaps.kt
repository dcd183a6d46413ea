package com.obbetia.common.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.security.MessageDigest

/**
 * Draws the drawable [this] into a bitmap at its intrinsic size (1x1 when it has none).
 */
fun @receiver:DrawableRes Int.toBitmap(context: Context): Bitmap {
    val drawable = requireNotNull(ContextCompat.getDrawable(context, this)) { "No drawable $this" }
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
    return drawable.toBitmap(width, height)
}

fun Bitmap.toBitmapDescriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)

/**
 * Lower-case hex SHA-256 of the UTF-8 bytes of [value].
 */
fun sha256(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
