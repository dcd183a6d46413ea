/*
 * Groups fixed accessibility strings that are passed as contentDescription to images and icons
 * across the design system, so screen readers announce consistent labels. LoadImage uses
 * HEADER_IMAGE for every image it loads. The nested object holds the strings for the dialog box's
 * image and close control.
 */
package com.obbetia.designsystem.components.utils

object ContentDescription {
    const val LEADING_ICON = "Leading Icon"
    const val TRAILING_ICON = "Trailing Icon"
    const val HEADER_IMAGE = "Header Image"
    const val CLOSE_ICON = "Close Icon"
    const val LABEL_ICON = "Label Icon"
    const val DIRECTION_ICON = "Direction Icon"
    const val PLACE_LEADING_ICON = "Place leading Icon"
    const val PLACE_TRAILING_ICON = "Place trailing Icon"
    const val EDIT_PLACE = "Edit Place"
    const val QR_CODE = "QR Code"
    const val CHARGER_ICON = "charger image"
    const val RANGE_LOCK_ICON = "Range lock icon"
    const val RIDE_DATA_VERTICAL_LINE = "vertical strip"
    const val PROGRESS_BAR = "Progress Bar Loading"
    const val RIDE_STORY_IMAGE = "Ride story image"
    const val CHARGER_IMAGE = "Grid Charger image"
    const val SAVED_PLACE = "saved place"
    const val ADD_PLACE_ClEAR_SEARCH = "Add place clear search"
    const val ATHER_BRANDING = "Ather Branding image"
    const val BACK_NAVIGATION = "Back navigation button"

    /**
     * Dialog strings sit in their own scope and are referenced as
     * ContentDescription.AtherDialogBox members.
     */
    object AtherDialogBox {
        const val DIALOG_BOX_IMAGE = "dialog_box_image"
        const val DIALOG_BOX_CLOSE = "close"
    }
}
