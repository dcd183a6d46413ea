package com.obbetia.designsystem.components.bottomsheets

import com.obbetia.designsystem.components.common.ButtonType

/**
 * Sealed class representing the types of interactions possible within the BottomSheet component.
 */
sealed class InteractionType {
    /**
     * Represents a click on one of the buttons in the bottom sheet.
     *
     * @property type The type of button that was clicked.
     */
    data class ButtonClick(val type: ButtonType) : InteractionType()

    /**
     * Represents a click on an item of the bottom sheet.
     *
     * @property title The title of the clicked item.
     */
    data class SheetItemClick(val title: String) : InteractionType()
}
