/*
 * Declares the ride-statistics requests the app can make for a scooter, each returning a Flow of
 * Result around one response model. Every request takes the scooter as a Long whose default comes
 * from getScooterIdDigits(), which implementers supply, so callers can omit it and let the
 * implementation pick the scooter.
 */
package com.obbetia.repos.rideStatsRepo

import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.networkutils.Result

import kotlinx.coroutines.flow.Flow

interface RideStatsRepo {

    fun getHomeOdoSavingsHighlightsData(
        scooterIdDigits: Long = getScooterIdDigits()
    ): Flow<Result<HomeOdoSavingsHighlightsResponse>>

    fun getRideHighlightDetails(
        scooterIdDigits: Long = getScooterIdDigits()
    ): Flow<Result<HighlightsResponse>>

    fun getRecentRideDetails(
        scooterIdDigits: Long = getScooterIdDigits()
    ): Flow<Result<RideResponse>>

    /**
     * Because the defaulted scooterIdDigits comes before required parameters, a caller who omits
     * it must pass limit and nextPage by name.
     */
    fun getPreviousRidesDetails(
        scooterIdDigits: Long = getScooterIdDigits(),
        limit: Int,
        nextPage: Long?
    ): Flow<Result<RideResponse>>

    fun getRideStatsDetails(
        scooterIdDigits: Long = getScooterIdDigits(),
        rideId: Long
    ): Flow<Result<RideDetailsResponse>>

    fun getMonthlyHighlightDetails(
        scooterIdDigits: Long = getScooterIdDigits()
    ): Flow<Result<MonthlyHighlightsResponse>>

    /**
     * Kotlin evaluates a default argument at each call that omits it, so this runs on every such
     * call rather than once.
     */
    fun getScooterIdDigits(): Long
}
