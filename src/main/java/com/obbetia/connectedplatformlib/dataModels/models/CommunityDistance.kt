/*
 * Pairs a distance value with its unit, both kept as plain strings.
 */
package com.obbetia.connectedplatformlib.dataModels.models

data class CommunityDistance(
    val distance: String,
    val unit: String
)
