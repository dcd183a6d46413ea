/*
 * Kotlinx serialization models for a trip planner JSON reply, decoded from snake_case keys through
 * @SerialName. The top-level response nests route geometry (RouteInfo with its legs), per-leg trip
 * data (TripInfo with GridInfo stops) and alternative stops (SuggestedGridPoint). Every property
 * has a default, so a key absent from the JSON decodes to an empty string, empty list, zero or
 * null instead of failing.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only totalSocForTrip defaults to null, so a missing total can be told apart from a real zero.
 * Every other field falls back to an empty value.
 */
@Serializable
data class TripPlannerResponse(
    @SerialName("anchor_text") val anchorText: String = "",
    @SerialName("is_grid_the_destination") val isGridTheDestination: Boolean = false,
    @SerialName("is_multi_grid") val isMultiGrid: Boolean = false,
    @SerialName("other_suggested_grid_points")
    val suggestedGridPoints: List<SuggestedGridPoint> = emptyList(),
    @SerialName("plan_code") val planCode: String = "",
    @SerialName("response_text") val responseText: String = "",
    @SerialName("response_title") val responseTitle: String = "",
    @SerialName("route_info") val routeInfo: List<RouteInfo> = emptyList(),
    @SerialName("total_soc_for_trip") val totalSocForTrip: Double? = null,
    @SerialName("trip_info") val tripInfoList: List<TripInfo> = emptyList(),
) {
    /**
     * Every property here is a list, name and uuid included, so one instance carries several
     * points rather than one. The key "SOCs_at_grid" is mixed-case and must match the JSON
     * exactly.
     */
    @Serializable
    data class SuggestedGridPoint(
        @SerialName("each_point_soc") val eachPointSoc: List<Double> = emptyList(),
        @SerialName("grid_lats") val gridLats: List<Double> = emptyList(),
        @SerialName("grid_lns") val gridLns: List<Double> = emptyList(),
        @SerialName("grid_recommendation_leg") val gridRecommendationLeg: List<Double> = emptyList(),
        val name: List<String> = emptyList(),
        @SerialName("route_info_via_grid") val routeInfoViaGrid: List<RouteInfo> = emptyList(),
        @SerialName("SOCs_at_grid") val sOCsAtGrid: List<Double> = emptyList(),
        @SerialName("soc_after_charging") val socAfterCharging: List<Double> = emptyList(),
        @SerialName("soc_to_charge") val socToCharge: List<Double> = emptyList(),
        @SerialName("time_to_charge_max") val timeToChargeMax: List<Int> = emptyList(),
        @SerialName("time_to_charge_min") val timeToChargeMin: List<Int> = emptyList(),
        val uuid: List<String> = emptyList(),
    )

    /**
     * Because overviewPolyline defaults to an OverviewPolyline instance, callers get a non-null
     * object even when the key is missing.
     */
    @Serializable
    data class RouteInfo(
        val legs: List<Leg> = emptyList(),
        @SerialName("overview_polyline") val overviewPolyline: OverviewPolyline = OverviewPolyline()
    ){
        /**
         * Each nested object defaults to an all-zero instance, so a leg without distance reads
         * value 0 rather than null.
         */
        @Serializable
        data class Leg(
            val distance: Distance = Distance(),
            val duration: Duration = Duration(),
            @SerialName("end_location") val endLocation: EndLocation = EndLocation(),
            @SerialName("start_location") val startLocation: StartLocation = StartLocation()
        ) {
            /**
             * Distance keeps a display text and a numeric value side by side. Both fall back
             * independently to "" and 0.
             */
            @Serializable
            data class Distance(
                val text: String = "",
                val value: Int = 0
            )

            /**
             * Duration has the same shape as Distance but is a separate type.
             */
            @Serializable
            data class Duration(
                val text: String = "",
                val value: Int = 0
            )

            /**
             * A missing end location decodes to 0.0, 0.0, which looks the same as a real
             * coordinate at that point.
             */
            @Serializable
            data class EndLocation(
                val lat: Double = 0.0,
                val lng: Double = 0.0
            )

            /**
             * StartLocation mirrors EndLocation, with the same zero defaults.
             */
            @Serializable
            data class StartLocation(
                val lat: Double = 0.0,
                val lng: Double = 0.0
            )
        }

        /**
         * When the key is absent, points holds an empty string.
         */
        @Serializable
        data class OverviewPolyline(
            val points: String = ""
        )
    }

    /**
     * The SOC fields are nullable yet default to 0.0. An absent key therefore gives 0.0, while an
     * explicit JSON null gives null.
     */
    @Serializable
    data class TripInfo(
        @SerialName("destination_lat") val destinationLat: Double = 0.0,
        @SerialName("destination_ln") val destinationLn: Double = 0.0,
        @SerialName("end_soc") val endSoc: Double? = 0.0,
        @SerialName("grid_info") val gridInfoList: List<GridInfo> = emptyList(),
        @SerialName("origin_lat") val originLat: Double = 0.0,
        @SerialName("origin_ln") val originLn: Double = 0.0,
        @SerialName("soc_for_leg") val socForLeg: Double? = 0.0,
        @SerialName("start_soc") val startSoc: Double? = 0.0,
        @SerialName("trip_leg_number") val tripLegNumber: Int = 0
    ) {
        /**
         * Only details, the LocationsV2Item for the stop, defaults to null. The other fields
         * default to zero, and gridNumber is a Double rather than an Int.
         */
        @Serializable
        data class GridInfo(
            val details: LocationsV2Item? = null,
            @SerialName("grid_lat") val gridLat: Double = 0.0,
            @SerialName("grid_ln") val gridLn: Double = 0.0,
            @SerialName("grid_number") val gridNumber: Double = 0.0,
            @SerialName("soc_after_charging") val socAfterCharging: Double = 0.0,
            @SerialName("soc_at_grid") val socAtGrid: Double = 0.0,
            @SerialName("soc_to_charge") val socToCharge: Double = 0.0,
            @SerialName("time_to_charge_max") val timeToChargeMax: Int = 0,
            @SerialName("time_to_charge_min") val timeToChargeMin: Int = 0
        )

    }

}
