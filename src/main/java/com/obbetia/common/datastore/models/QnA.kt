/*
 * Serializable question-and-answer pair in which either field may be null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class QnA(
    val query: String?,
    val answer: String?,
)
