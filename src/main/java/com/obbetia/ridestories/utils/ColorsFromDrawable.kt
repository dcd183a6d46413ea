/*
 * Samples a drawable's pixels on a coarse grid and returns up to ten distinct opaque colors in
 * first-sampled order. The drawable is reused or rendered as a mutable bitmap, its pixels are
 * copied into an ARGB int array, and the composable wrapper also logs the result to standard
 * output.
 */
package com.obbetia.ridestories.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

@Composable
fun getColorsFromDrawable(drawable: Drawable): List<Color> {
    val colors = extractColorsFromBitmap(drawable.toBitmap())
    println("Color: Size : ${colors.size}")
    colors.forEach {
        println("Color: $it")
    }
    return colors
}

// Helper function to convert Drawable to Bitmap
private fun Drawable.toBitmap(): Bitmap {
    // A mutable bitmap is returned as is, so it shares the drawable's own pixels; an immutable one
    // is copied to a mutable ARGB_8888 bitmap.
    if (this is BitmapDrawable && bitmap != null) {
        return if (bitmap.isMutable) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    val width = if (bounds.isEmpty) intrinsicWidth else bounds.width()
    val height = if (bounds.isEmpty) intrinsicHeight else bounds.height()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Resets the drawable's bounds to fill the new bitmap, and they stay changed after drawing.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

// Function to extract colors from a Bitmap
fun extractColorsFromBitmap(bitmap: Bitmap): List<Color> {
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    val uniqueColors = mutableSetOf<Color>()

    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

    // Extract unique colors
    val step=(Math.min(width,height)/8).coerceAtLeast(1)
    // step is min(width, height) / 8, at least 1: a 400x300 bitmap samples every 37th column and
    // row, and one with a side under 8 pixels samples every pixel.
    for (x in 0 until width step step ) {
        for (y in 0 until height step step) {
            val pixel = pixels[y * width + x]
            // Alpha is forced to 1, so transparency is ignored.
            val color = Color(
                red = android.graphics.Color.red(pixel) / 255f,
                green = android.graphics.Color.green(pixel) / 255f,
                blue = android.graphics.Color.blue(pixel) / 255f,
                alpha = 1f
            )
            uniqueColors.add(color)
        }
    }

    // Sorted copy is discarded; colors keep their sampling order
    uniqueColors.sortedBy { it.luminance() }
    val distinctColors = uniqueColors.distinctBy { it.toArgb() }
    // The set keeps insertion order, so the x-major sampling order decides which ten are kept.
    return distinctColors.take(Math.min(10, distinctColors.size))
}
