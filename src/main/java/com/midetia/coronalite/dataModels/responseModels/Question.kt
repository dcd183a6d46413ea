/*
 * Serializable record for one question with its id and answer; decoding fails if any of the three
 * fields is missing.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val answer: String,
    val id: Int,
    val question: String
)
