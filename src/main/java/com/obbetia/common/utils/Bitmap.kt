package com.obbetia.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

/** A PNG/JPEG file read back as a bitmap; null when it is missing or unreadable. */
fun getBitmapFromFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)

/** Measures and lays out this (detached) view at its wanted size and draws it into a drawable. */
fun View.convertViewToDrawable(): Drawable {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return BitmapDrawable(resources, bitmap)
}
