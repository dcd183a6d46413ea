package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * One FAQ section: its name and questions.
 */
@Serializable
data class Attributes(
    val name: String = "",
    val slug: String = "",
    val category: String = "",
    val questions: List<Question> = emptyList()
)
