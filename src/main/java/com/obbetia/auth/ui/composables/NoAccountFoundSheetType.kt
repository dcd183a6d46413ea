/*
 * Two constants saying which lookup found no account: email or number.
 */
package com.obbetia.auth.ui.composables

enum class NoAccountFoundSheetType {
    EMAIL_NOT_FOUND,
    NUMBER_NOT_FOUND
}
