/*
 * Lists which content the login screens' bottom sheet can currently show.
 */
package com.obbetia.auth.ui.login

enum class BottomSheetType {
    NOT_FOUND,
    NEED_HELP,
    COUNTRY_CODE_LIST
}
