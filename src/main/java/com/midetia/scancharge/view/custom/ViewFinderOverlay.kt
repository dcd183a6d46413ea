/*
 * Draws a translucent scrim over the whole view with a rounded-rectangle hole cleared at its
 * center. The hole's size comes from a Lottie animation view, shrunk by a margin. setViewFinder
 * must run after layout, because it reads the current size of this view and of the animation view.
 * Until it runs, boxRect stays null and draw adds nothing beyond the default view drawing.
 */
package com.midetia.scancharge.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.midetia.scancharge.R

class ViewFinderOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val boxPaint = Paint().apply {
        color = context.resources.getColor(R.color.barcode_rectangle_stroke, null)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen._4sdp).toFloat()
    }

    private val scrimPaint = Paint().apply {
        color =
            context.resources.getColor(R.color.barcode_rectangle_background, null)
    }

    /**
     * CLEAR transfer mode makes whatever this paint draws set pixels to transparent instead of
     * adding colour; the stroke width is copied from boxPaint.
     */
    private val eraserPaint = Paint().apply {
        strokeWidth = boxPaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * The same radius is used for both the x and y corners of the cleared rounded rectangle.
     */
    private val boxCornerRadius = context.resources.getDimensionPixelOffset(R.dimen._19sdp).toFloat()

    /**
     * Null until setViewFinder runs; while it is null, draw skips both the scrim and the hole.
     */
    private var boxRect: RectF? = null

    /**
     * The box is the size of barcodeLine shrunk by _6sdp in each dimension, centred in this view
     * no matter where barcodeLine sits. For example, with a 1080x1920 view, an 800x400 line and a
     * 12px margin, the box is 788x388 with left 146 and top 766. If either view is not yet laid
     * out, the box collapses toward 0,0.
     */
    fun setViewFinder(barcodeLine: LottieAnimationView) {

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val boxWidth = barcodeLine.width - resources.getDimension(R.dimen._6sdp)
        val boxHeight = barcodeLine.height - resources.getDimension(R.dimen._6sdp)

        val boxCenterX = viewWidth / 2
        val boxCenterY = viewHeight / 2

        boxRect =
            RectF(
                boxCenterX - boxWidth / 2,
                boxCenterY - boxHeight / 2,
                boxCenterX + boxWidth / 2,
                boxCenterY + boxHeight / 2
            )

        // Redraw the view
        invalidate()
    }


    /**
     * The scrim is drawn first and the hole is cleared afterwards; in the reverse order the scrim
     * would paint over the hole.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        boxRect?.let {
            //Draw the scrim to fill the whole screen
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)
            // FILL clears the whole interior of the rounded rectangle, not just its outline; the
            // style is set back to STROKE right after.
            eraserPaint.style = Paint.Style.FILL
            val boxCornerRadiusInPx = boxCornerRadius
            canvas.drawRoundRect(boxRect!!, boxCornerRadiusInPx, boxCornerRadiusInPx, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
        }
    }
}
