/*
 * Header settings: text defaults empty, and the close icon shows unless set false.
 */
package com.obbetia.designsystem.components.common

data class HeaderData(
    val headerText: String = "",
    val showCloseIcon: Boolean = true
)
