/*
 * Models a trip-check outcome as a closed set of serializable states sharing a title, a
 * description and optional charger data, charge time and call-to-action. Each subclass forwards
 * its m-prefixed fields to the base constructor, so callers can read the base properties without
 * matching the case.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Only NotFeasible sets cta and ctaType; AdditionalGridNeeded requires charger data and charge
 * time, Risky allows them null, and NoGridNeeded leaves every optional field null.
 */
@Serializable
sealed class TripState (
    open val title: String,
    open val desc: String,
    open val chargerData: ChargerData? = null,
    open val totalTimeToCharge: String? = null,
    open val cta: String? = null,
    open val ctaType: TripCTAType? = null
) {
    /**
     * Trip is not feasible
     * */
    @Serializable
    data class NotFeasible(
        val mTitle: String,
        val mDesc: String,
        val mCta: String? = null,
        val mCtaType: TripCTAType? = null
    ): TripState(mTitle, mDesc, null, null, mCta, mCtaType)

    /**
     * Trip is risky
     * */
    @Serializable
    data class Risky(
        val mTitle: String,
        val mDesc: String,
        val mChargerData: ChargerData? = null,
        val mTotalTimeToCharge: String? = null
    ): TripState(mTitle, mDesc, mChargerData, mTotalTimeToCharge)

    /**
     * No additional grid needed
     * */
    @Serializable
    data class NoGridNeeded(
        val mTitle: String,
        val mDesc: String = ""
    ): TripState(mTitle, mDesc)

    /**
     * Additional grid stations recommended
     * */
    @Serializable
    data class AdditionalGridNeeded(
        val mTitle: String,
        val mDesc: String,
        val mChargerData: ChargerData,
        val mTotalTimeToCharge: String
    ): TripState(mTitle, mDesc, mChargerData, mTotalTimeToCharge)
}
