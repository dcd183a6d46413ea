/*
 * Test tags that identify a custom card's sub-text, button and details views.
 */
package com.obbetia.designsystem.components.ci

object CustomCardViewTags {
    const val SUB_TEXT_VIEW_TAG = "SUB_TEXT_VIEW_TAG"
    const val BUTTON_VIEW_TAG = "BUTTON_VIEW_TAG"
    const val DETAILS_VIEW_TAG = "DETAILS_VIEW_TAG"
}
