/*
 * Image, title and subtitle held as Int values, plus an isLottie flag that defaults to false.
 */
package com.midetia.sharedmodule.data.model

data class LearnMoreClass(
    val image: Int,
    val title: Int,
    val subTitle: Int,
    val isLottie : Boolean = false
)
