/*
 * Lists the two sheet kinds, search or recent places, that edit-profile state selects.
 */
package com.obbetia.account.ui.editProfile

enum class SheetType {
    SEARCH,
    RECENT_PLACES
}
