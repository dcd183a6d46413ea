package com.midetia.cosmopolitan.dataModels.appDataModels

/**
 * Fare estimate for a pod: price per step of stepSize minutes, with the upper limits the pod
 * allows. Zero means the server gave no value; callers then fall back to their own defaults.
 */
data class FareEstimationData(
    val pricePerStep: Int? = 0,
    val stepSize: Int? = 0,
    val maxSteps: Int? = 0,
    val maxHours: Int? = 0
)
