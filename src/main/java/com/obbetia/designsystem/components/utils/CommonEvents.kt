/*
 * Shared string constants for event names, parameter keys and source values, with saved-place
 * strings grouped in a nested object so call sites share one spelling.
 */
package com.obbetia.designsystem.components.utils

/**
 * Values are const, so they are inlined into each caller at compile time, and a change reaches
 * callers only when they recompile.
 */
object CommonEvents {
    const val EVENT_BTM_SHEET = "btm_sheet"
    const val EVENT_BTM_SHEET_CTA_CLICKED = "btm_sheet_cta_clicked"
    const val KEY_CTA_TYPE = "cta_type"
    const val KEY_TYPE = "type"
    const val KEY_SOURCE = "source"
    const val SOURCE_NAVIGATION = "navigation"
    const val SOURCE_SEARCH = "search"
    const val SOURCE_HOME = "home"
    /**
     * These two source values use camelCase, unlike the snake_case names around them.
     */
    const val SOURCE_EDIT_PROFILE = "editProfile"
    const val SOURCE_SAVED_PLACE = "savedPlace"
    const val POOR_NETWORK = "Poor_network"
    const val LOCATE_MAP_CLICKED = "locate_map_clicked"
    const val LOCATE_ON_MAP_CONFIRM_CLICKED = "locate_on_map_confirm_clicked"
    const val MAP_BTM_CARD_RECENT_SEE_ALL_CLICKED = "map_btm_card_recent_see_all_clicked"
    const val MAP_BTM_CARD_RECENT_CLICKED = "map_btm_card_recent_clicked"

    /**
     * Referenced as CommonEvents.SavedPlace; KEY_ADDRESS_TYPE is a parameter key among event
     * names.
     */
    object SavedPlace {
        const val SAVED_PLACE_RESULT_CLICKED = "saved_place_result_clicked"
        const val SAVED_ADD_CLICKED = "saved_add_clicked"
        const val KEY_ADDRESS_TYPE = "address_type"
        const val SAVED_EDIT_CLICKED = "saved_edit_clicked"
        const val SAVE_CLICKED = "save_clicked"
        const val SAVED_DELETE_CLICKED = "saved_delete_clicked"
        const val SAVED_DELETE_BOTTOM_NOTIF_CANCEL_CLICKED =
            "saved_delete_btm_notif_cancel_clicked"
        const val SAVED_DELETE_BOTTOM_NOTIF_DELETE_CLICKED =
            "saved_delete_btm_notif_delete_clicked"
        const val SAVED_EDIT_LOCATE_MAP_CLICKED = "saved_edit_locate_map_clicked"
        const val SAVED_EDIT_SAVE_CLICKED = "saved_edit_save_clicked"
    }
}
