/*
 * Pairs an ImageView with a LocationsData value; both are required and non-null.
 */
package com.midetia.sharedmodule.data.model

import android.widget.ImageView

import com.midetia.cosmopolitan.gridcore.models.LocationsData

data class ViewAndLocationData(
        val imageView: ImageView,
        val locationData: LocationsData
)
