/*
 * Keeps string tags as compile-time constants, grouped into nested objects, so code reads them by
 * qualified path such as TestTags.BottomSheet.NOTE. Because const values are inlined, code
 * compiled earlier keeps the old string until it is rebuilt.
 */
package com.obbetia.designsystem.components.utils

object TestTags {
    /**
     * Names and values differ in style here, so match on the string value, not the constant name.
     */
    object BottomSheet {
        const val BottomSheetScaffold = "BottomSheetScaffold"
        const val NOTE = "Note"
        const val HEADER_IMAGE = "HeaderImage"
        const val TITLE_ICON = "TitleIcon"
        const val SUB_HEADER = "SubHeader"
        const val DRAG_HANDLER = "DragHandler"
        const val LIST_VIEW = "ListView"
        const val BUTTON_VIEW = "ButtonView"
        const val SHEET_BUTTON_CLICK = "SheetButtonClick"
        const val SCOOTER_SELECTION_SHEET_VIEW = "scooter selection sheet"
        const val CHECKMARK = "checkmark"
        const val ModalSheetClick = "ModalSheetClick"
    }

    object AtherListItem {
        const val SWITCH: String = "Switch"
        const val LINK_BUTTON: String = "Link Button"
    }

    /**
     * These values contain spaces and read as phrases.
     */
    object SearchSheetTags {
        const val SEARCH_BAR = "Search bar"
        const val SEARCH_NAV_CHIPS = "Navigation chips"
        const val RECENT_SEE_ALL_CLICK = "Recent see all click"
        const val RECENT_LIST = "Recent lists"
        const val FAVORITE_CLICK = "Favorite click"
        const val CHARGERS_SEE_ALL_CLICK = "Chargers near you see all"
        const val CHARGERS_LIST = "Charger lists"
        const val CHARGER_IN_SEARCH_CLICK = "Charger in search click"
        const val LOCATE_ON_MAP_CLICK = "Locate on map click"
    }

    object RideStats {
        const val RIDE_CARD_WITH_LOCATION = "RideCardWithLocation"
    }
}
