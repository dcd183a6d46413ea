/*
 * Reports which of two bottom-sheet buttons was tapped, or that the sheet was dismissed.
 */
package com.obbetia.designsystem.components

enum class BottomSheetButtonViewClick {
    FIRST_BUTTON,
    SECOND_BUTTON,
    DISMISSED
}
