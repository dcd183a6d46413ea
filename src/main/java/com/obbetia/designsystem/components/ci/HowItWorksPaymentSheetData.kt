/*
 * Serializable record of one numbered step with image URL, title and description.
 */
package com.obbetia.designsystem.components.ci

import kotlinx.serialization.Serializable

@Serializable
data class HowItWorksPaymentSheetData(
    val step: Int,
    val image_url: String,
    val title: String,
    val description: String
)
