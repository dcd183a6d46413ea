/*
 * Groups Int references for an image, title and subtitle, plus an isLottie flag.
 */
package com.obbetia.designsystem.components.models

data class LearnMoreClass(
    val image: Int,
    val title: Int,
    val subTitle: Int,
    val isLottie: Boolean = false
)
