/*
 * Maps each charging state of a notification to a display title and an optional icon resource, and
 * picks the text color and subtitle for a given state; DEFAULT and ERROR carry no icon, so callers
 * must handle a null icon.
 */
package com.peldedex.services

import android.content.Context
import com.peldedex.R

enum class NotificationChargeStatus(val title: String, val icon: Int?) {
    DEFAULT(title = "Default", icon = null),
    CHARGING(title = "Charging", icon = R.drawable.ic_flash),
    FAST(title = "Fast charging", icon = R.drawable.ic_flash),
    OPTIMISE(title = "Optimised charging", icon = R.drawable.ic_flash),
    PAUSED(title = "Charging paused", icon = R.drawable.ic_paused),
    COMPLETED(title = "Charging completed", icon = R.drawable.ic_completed),
    ERROR(title = "Charging error", icon = null);

    companion object {
        /**
         * Only PAUSED gets the paused color; every other state, ERROR included, gets the success
         * color.
         */
        fun getTextColor(state: NotificationChargeStatus, context: Context): Int {
            return if (state == PAUSED)
                context.getColor(R.color.text_paused_color)
            else
                context.getColor(R.color.text_success)
        }

        fun getSubTitleText(
            context: Context,
            state: NotificationChargeStatus,
            timeRemainingText: String
        ): String {
            // Starts from the caller's remaining-time text, which COMPLETED, PAUSED and ERROR
            // replace with a fixed string; e.g. CHARGING with "20 min left" returns "20 min left"
            // unchanged.
            var text = timeRemainingText
            when (state) {
                COMPLETED -> {
                    text = context.getString(com.obbetia.home.R.string.ready_to_unplug)
                }
                PAUSED -> {
                    text = context.getString(com.obbetia.home.R.string.tap_to_know_more)
                }
                ERROR -> {
                    text = context.getString(com.obbetia.home.R.string.try_plugging_in_the_charger_again)
                }
                else -> {}
            }
            return text
        }
    }
}
