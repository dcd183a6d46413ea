/*
 * Reveals a route line gradually by growing its point list while an integer animator runs from 0
 * to 100 over 800 ms at linear speed. On each frame the line's current points are read and the
 * target count is taken as that percentage of the full list. Only the missing slice is appended
 * and written back, so earlier points are never added twice. Overloads cover a Google Polyline and
 * an Evtetro Line, and a third variant uses an AnimatorSet to reveal two Google lines one after
 * the other.
 */
package com.obbetia.maps.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.evtetro.sdk.plugin.annotation.Line
import com.evtetro.sdk.maps.geometry.LatLng as EvtetroLatLng

object AnimatorUtils {
    fun animatePolyLine(
        polyLine: Polyline?,
        listLatLng: List<LatLng>,
        polyLineAnimationListener: Animator.AnimatorListener?
    ) {
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = 800
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val latLngList = polyLine!!.points
            val initialPointSize = latLngList.size
            val animatedValue = animation.animatedValue as Int
            // Integer math truncates: with 50 points and a value of 40, 40 * 50 / 100 = 20, so a
            // line holding 12 points gains indices 12 to 19. At 100 the target equals the full
            // list size, so the last frame completes the route.
            val currentListSize = animatedValue * listLatLng.size / 100
            // If the line already holds more points than the target, nothing is added until the
            // target catches up. When the two counts are equal, the appended slice is empty.
            if (initialPointSize <= currentListSize) {
                latLngList.addAll(listLatLng.subList(initialPointSize, currentListSize))

                polyLine.points = latLngList
            }
        }
        // The listener is attached only when one is given; without it the reveal runs with no
        // callbacks.
        if (polyLineAnimationListener != null) {
            valueAnimator.addListener(polyLineAnimationListener)
        }
        valueAnimator.start()
    }

    /**
     * Same reveal as the Google overload, for a Evtetro Line.
     */
    fun animatePolyLine(
        polyLine: Line?,
        listLatLng: List<EvtetroLatLng>,
        polyLineAnimationListener: Animator.AnimatorListener?
    ) {
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = 800
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val latLngList = polyLine!!.points
            val initialPointSize = latLngList.size
            val animatedValue = animation.animatedValue as Int
            val currentListSize = animatedValue * listLatLng.size / 100

            if (initialPointSize <= currentListSize) {
                latLngList.addAll(listLatLng.subList(initialPointSize, currentListSize))
                polyLine.points = latLngList
            }
        }
        if (polyLineAnimationListener != null) {
            valueAnimator.addListener(polyLineAnimationListener)
        }
        valueAnimator.start()
    }

    fun animatePolyLineForOnwardAndRoundTrip(
        polyLine: Polyline?, polyLine1: Polyline?, listLatLng: List<LatLng>,
        listLatLng2: List<LatLng>, polyLineAnimationListener: Animator.AnimatorListener
    ) {
        val valueAnimator = getValueAnimator()
        valueAnimator?.addUpdateListener { _: ValueAnimator? ->
            updatePolylineAnimation(
                polyLine,
                valueAnimator,
                listLatLng
            )
        }
        val valueAnimator1 = getValueAnimator()
        valueAnimator1?.addUpdateListener { _: ValueAnimator? ->
            updatePolylineAnimation(
                polyLine1,
                valueAnimator1,
                listLatLng2
            )
        }
        val animatorSet = AnimatorSet()
        // playSequentially starts the second animator only after the first ends. Because the
        // listener is added to the set, its end callback comes after both lines are drawn.
        animatorSet.playSequentially(valueAnimator, valueAnimator1)
        animatorSet.start()
        animatorSet.addListener(polyLineAnimationListener)
    }

    /**
     * Applies the same percentage-based append as the standalone overload, reading the animated
     * value from the animator passed in.
     */
    private fun updatePolylineAnimation(
        polyLine: Polyline?,
        valueAnimator: ValueAnimator,
        listLatLng: List<LatLng>
    ) {
        val latLngList = polyLine!!.points
        val initialPointSize = latLngList.size
        val animatedValue = valueAnimator.animatedValue as Int
        val currentListSize = animatedValue * listLatLng.size / 100
        if (initialPointSize <= currentListSize) {
            latLngList.addAll(listLatLng.subList(initialPointSize, currentListSize))
            polyLine.points = latLngList
        }
    }

    private fun getValueAnimator(): ValueAnimator? {
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = 800
        valueAnimator.interpolator = LinearInterpolator()
        return valueAnimator
    }
}
