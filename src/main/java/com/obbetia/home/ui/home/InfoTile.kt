package com.obbetia.home.ui.home

/**
 * Both icon and lottieResId may be null; empty strings mean no additional data or tooltip text.
 */
data class InfoTile(
    val icon: Int? = null,
    val lottieResId: Int? = null,
    val additionalData: String = "",
    val event: HomeContract.Event,
    val type: InfoTilesType,
    val showToolTip: Boolean = false,
    val tooltipMsg: String = ""
)
