/*
 * Holds a serializable session-feedback payload whose properties map to snake_case JSON keys
 * through SerialName.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a decoded payload missing keys gets blank strings, a zero rating,
 * no tags and false.
 */
@Serializable
data class SessionFeedbackRequest(
    @SerialName("session_uuid")
    val sessionUUID: String = "",

    @SerialName("review_category")
    val reviewCategory: String = "",

    @SerialName("review_ratings")
    val reviewRatings: Int = 0,

    @SerialName("comment")
    val comment: String = "",

    @SerialName("source")
    val source: String = "",

    @SerialName("tags")
    val tags: List<String> = emptyList(),

    @SerialName("is_dismissed")
    val isDismissed: Boolean = false
)
