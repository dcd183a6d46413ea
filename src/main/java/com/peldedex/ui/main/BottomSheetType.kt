/*
 * Lists the bottom sheet kinds as constants, including NONE.
 */
package com.peldedex.ui.main

enum class BottomSheetType {
    SESSION_EXPIRED,
    NO_INTERNET,
    CHARGING_FEEDBACK,
    CHARGING_FEEDBACK_SUCCESSFUL,

    SEND_TO_SCOOTER,

    NONE
}
