package com.obbetia.maps.utils

import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.maps.android.clustering.Cluster

/**
 * Must stay in ascending order, because getBucket returns at the first threshold it is below.
 */
private val BUCKET_THRESHOLDS = intArrayOf(50, 100, 200, 500, 1000)

fun getClusterText(bucket: Int): String {
    // Exact counts under 50 show as a number; bucketed values get "+", e.g. 100 shows as "100+".
    return if (bucket < BUCKET_THRESHOLDS[0]) bucket.toString() else "$bucket+"
}

// Counts items other than suggested chargers; below the first threshold the exact count is used,
// otherwise it is rounded down to the nearest threshold.
fun getBucket(cluster: Cluster<AtherMarkerOptions>): Int {
    // Example: 130 counted items return 100; anything from 1000 upward returns 1000.
    val size = cluster.items.filterNot { it.icon == AtherMarkerIcon.ChargerSuggested }.size
    for (i in BUCKET_THRESHOLDS.indices) {
        if (size < BUCKET_THRESHOLDS[i]) {
            return if (i == 0) {
                size
            } else {
                BUCKET_THRESHOLDS[i - 1]
            }
        }
    }
    return BUCKET_THRESHOLDS[BUCKET_THRESHOLDS.size - 1]
}
