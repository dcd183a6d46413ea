/*
 * Serializable record of a helpfulness flag, three integer codes, nullable answer text and a list
 * of option strings.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeFeedbackThumbsDown(
    var helpful: Boolean,
    var category: Int,
    var subCategory: Int,
    var issue: Int,
    var answer: String?,
    var options: List<String>
)
