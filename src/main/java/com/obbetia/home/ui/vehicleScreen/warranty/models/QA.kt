package com.obbetia.home.ui.vehicleScreen.warranty.models

/**
 * One question of the warranty FAQ and its answer, both as HTML text.
 */
data class QA(
    val question: String,
    val answer: String,
)
