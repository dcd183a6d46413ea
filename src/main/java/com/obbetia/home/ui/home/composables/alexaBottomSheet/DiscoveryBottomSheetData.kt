/*
 * Bundles the type, text, image resource id and click callbacks for a discovery bottom sheet;
 * every field has a default, giving empty text and no-op click handlers.
 */
package com.obbetia.home.ui.home.composables.alexaBottomSheet

import com.obbetia.common.datastore.models.DiscoveryBottomSheetType

data class DiscoveryBottomSheetData(
    val type: DiscoveryBottomSheetType = DiscoveryBottomSheetType.DEFAULT,
    val title: String = "",
    val discoveryImage: Int = 0,
    val description: String = "",
    val primaryButtonText: String = "",
    val secondaryButtonText: String = "",
    val onDismissToastMsg: String = "",
    val onPrimaryButtonClick: () -> Unit = {},
    val onSecondaryButtonClick: () -> Unit = {}
)
