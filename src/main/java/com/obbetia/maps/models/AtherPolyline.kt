package com.obbetia.maps.models

import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Polyline
import com.evtetro.sdk.plugin.annotation.Line

/**
 * Each secondary constructor sets exactly one backend, leaving the other null.
 */
data class AtherPolyline(
    val googlePolyline: Polyline?,
    val evtetroPolyline: Line?,
) {
    constructor(googlePolyline: Polyline) : this(
        googlePolyline = googlePolyline,
        evtetroPolyline = null,
    )

    constructor(evtetroPolyline: Line) : this(
        googlePolyline = null,
        evtetroPolyline = evtetroPolyline,
    )

    /**
     * Only the Google polyline gets the 30-pixel dash and gap pattern; a Evtetro line is left
     * unchanged.
     */
    fun setDottedPattern() {
        val pattern = listOf(
            Dash(30f),
            Gap(30f),
        )
        this.googlePolyline?.pattern = pattern
    }
}
