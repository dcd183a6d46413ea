/*
 * Groups SheetType, naming which sheet to show, or NONE for none.
 */
package com.obbetia.designsystem.components.navigation

object AddPlaceConstant {
    /**
     * Sheet UI Type
     * */
     enum class SheetType {
        SEARCH,
        RECENT_PLACES,
        NONE
    }
}
