/*
 * Serializable record of a helpfulness flag plus mutable integer category, subcategory and issue
 * codes.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeFeedbackThumbsUp(
    var helpful: Boolean,
    var category: Int,
    var subCategory: Int,
    var issue: Int
)
