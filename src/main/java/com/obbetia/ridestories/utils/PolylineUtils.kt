/*
 * Builds a Google Static Maps image URL from an encoded polyline, optionally marking its first and
 * last points, and crops bitmaps to a range of rows. A null-safe check reports whether polyline
 * details carry a non-blank polyline.
 */
package com.obbetia.ridestories.utils

import android.graphics.Bitmap
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.google.maps.android.PolyUtil

fun getPolylineImage(
    polylineData: String?, height: Int? = 100, width: Int? = 90,
    color: String? = "white", weight: Int? = 5, includeStartEndMarker : Boolean = false
): String? {
    var markerData = ""
    // Decodes only when markers are requested and the polyline is non-empty; the start point gets
    // the dot icon and the end point the rectangle icon.
    if(includeStartEndMarker && polylineData?.isNotEmpty() == true) {
        val polylinePoints = PolyUtil.decode(polylineData)
        val first = polylinePoints.first()
        markerData += "&markers=icon:https://assets-stage.example/android/ridestories/Dot.png|" +
                "${first.latitude},${first.longitude}"
        val last = polylinePoints.last()
        markerData += "&markers=icon:https://assets-stage.example/android/ridestories/Rectangle.png|" +
                "${last.latitude},${last.longitude}"
    }
    // Returns null for a null polyline; %7C is the URL-encoded pipe that separates the path
    // options.
    return polylineData?.let {
        "https://maps.googleapis.com/maps/api/staticmap" +
                "?key=YOUR_MAPS_API_KEY" +
                "&size=${width}x${height}" +
                "&path=weight:${weight}%7Ccolor:${color}%7Cenc:${polylineData}" +
                "&style=visibility:off" +
                "&format=png" +
                markerData
    }
}

fun Bitmap.centerCrop(
    centerCrop: Int = 0,
    adjustFromTop:Int, adjustFromBottom: Int
): Bitmap {
    val x = 0
    // With height 1000, centerCrop 600, adjustFromTop 40 and adjustFromBottom 30: y = 200 + 40 =
    // 240, and crop height = 600 - (20 + 15) = 565.
    val y = ((height - (centerCrop)) / 2) + adjustFromTop
    return Bitmap.createBitmap(
        this,
        x,
        y,
        width,
        centerCrop - ((adjustFromTop - adjustFromTop / 2) + (adjustFromBottom - adjustFromBottom / 2))
    )
}

/**
 * Keeps the top bottomCrop fraction of the rows, so 0.6 of a 500-row bitmap keeps rows 0 to 299.
 */
fun Bitmap.bottomCrop(bottomCrop: Float = 0.6f): Bitmap {
    val x = 0
    val y = 0
    return Bitmap.createBitmap(
        this,
        x,
        y,
        width,
        (height * bottomCrop).toInt()
    )
}

/**
 * Returns false for a null receiver, since isNullOrBlank treats the resulting null polyline as
 * blank.
 */
fun PolylineDetails?.hasPolylineData():Boolean{
    return !this?.polyline.isNullOrBlank()
}
