/*
 * Pairs an item's visibility flag with a chip flag, which defaults to false when omitted.
 */
package com.obbetia.account.model

data class ItemProperties(val isVisible: Boolean, val showChip: Boolean = false)
