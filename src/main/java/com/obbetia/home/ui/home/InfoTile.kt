package com.obbetia.home.ui.home

/**
 * Both drawableRes and animationId may be null; empty strings mean no text or tooltip text.
 */
data class InfoTile(
    val drawableRes: Int? = null,
    val animationId: Int? = null,
    val text: String = "",
    val clickEvent: HomeContract.Event,
    val infoTilesType: InfoTilesType,
    val showToolTip: Boolean = false,
    val toolTipText: String = ""
)
