/*
 * Data-binding adapters that layouts call through custom attributes to format charging durations,
 * set a view's height, and switch visibility and text by charger type and payment state. Each is
 * @JvmStatic on an object, so the generated binding code can call it as a static method. Most
 * charger-type checks accept either a literal string or the matching PodType value. summaryText
 * and amountText test the same condition, so the button label and the shown amount change
 * together.
 */
package com.midetia.scancharge.bindingAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.scancharge.R
import com.midetia.scancharge.utils.checkingMoreThanOneOrNot
import com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.google.android.material.textview.MaterialTextView

object BindingUtils {

    /**
     * Builds the vehicle_charging_duration label, a newline, then the hours and/or minutes, each
     * followed by the unit string that checkingMoreThanOneOrNot picks from the count and a flag
     * that is true for hours. For example, hours=2 and minutes=5 give label + "\n 2 " + hours unit
     * + and + " 5 " + minutes unit + ".". Because requireAll is true, it runs only when both
     * attributes are set.
     */
    @JvmStatic
    @BindingAdapter(value = ["hours", "minutes"], requireAll = true)
    fun durationText(view: View, hours: Int, minutes: Int) {
        val duration = when {
            // With both values zero the minutes are still shown, as "0" followed by the fixed
            // minute_ string rather than one picked by checkingMoreThanOneOrNot.
            hours == 0 && minutes == 0 -> {
                view.context.getString(R.string.vehicle_charging_duration) + "\n " + minutes + " " +
                        view.context.getString(R.string.minute_) + "."
            }
            hours == 0 && minutes != 0 -> {
                view.context.getString(R.string.vehicle_charging_duration) + "\n " + minutes + " " +
                        view.context.getString(checkingMoreThanOneOrNot(minutes, false)) + "."
            }
            hours != 0 && minutes == 0 -> {
                view.context.getString(R.string.vehicle_charging_duration) + "\n " + hours + " " +
                        view.context.getString(checkingMoreThanOneOrNot(hours, true)) + "."
            }
            hours != 0 && minutes != 0 -> {
                view.context.getString(R.string.vehicle_charging_duration) + "\n " + hours + " " +
                        view.context.getString(checkingMoreThanOneOrNot(hours, true)) + view.context.getString(
                    R.string.and
                ) +
                        " " + minutes + " " + view.context.getString(checkingMoreThanOneOrNot(minutes, false)) + "."
            }
            else -> {
                ""
            }
        }
        when (view) {
            is TextView -> view.text = duration
            is MaterialTextView -> view.text = duration
        }
    }
    /**
     * Works like durationText but takes strings and adds no label, newline or closing period. It
     * leaves the text unchanged when either value is null or empty. Non-empty values must parse as
     * integers, or toInt throws NumberFormatException. The original strings are printed, so "05"
     * appears as "05" while its parsed value 5 picks the unit.
     */
    @JvmStatic
    @BindingAdapter(value = ["SessionHours", "SessionMinutes"], requireAll = true)
    fun SessionDurationText(view: View, hours: String?, minutes: String?) {
        if (!hours.isNullOrEmpty() && !minutes.isNullOrEmpty()) {
            val duration = when {
                hours.toInt() == 0 && minutes.toInt() == 0 -> {
                    " " + minutes + " " +
                            view.context.getString(R.string.minute_)
                }
                hours.toInt() == 0 && minutes.toInt() != 0 -> {
                    " " + minutes + " " +
                            view.context.getString(checkingMoreThanOneOrNot(minutes.toInt(), false))
                }
                hours.toInt() != 0 && minutes.toInt() == 0 -> {
                    " " + hours + " " +
                            view.context.getString(checkingMoreThanOneOrNot(hours.toInt(), true))
                }
                hours.toInt() != 0 && minutes.toInt() != 0 -> {
                    " " + hours + " " +
                            view.context.getString(checkingMoreThanOneOrNot(hours.toInt(), true)) + view.context.getString(
                        R.string.and
                    ) +
                            " " + minutes + " " + view.context.getString(
                        checkingMoreThanOneOrNot(
                            minutes.toInt(), false
                        )
                    )
                }
                else -> {
                    ""
                }
            }
            when (view) {
                is TextView -> view.text = duration
                is MaterialTextView -> view.text = duration
            }
        }
    }

    /**
     * The cast requires the parent to supply MarginLayoutParams, or it throws ClassCastException.
     * Public views get a height of 1sdp and all others 4sdp.
     */
    @JvmStatic
    @BindingAdapter("setStyle")
    fun setStyle(view: View, isPublic: Boolean) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (isPublic) {
            params.height = view.context.resources.getDimensionPixelSize(R.dimen._1sdp)
        } else {
            params.height = view.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed height
        // takes effect.
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("changVisibility")
    fun changVisibility(view: View, isPublic: String) {
        // Only the literal "PUBLIC" or PodType.PUBLIC.type shows the view, and every other value
        // hides it with GONE.
        view.visibility = if (isPublic == "PUBLIC" || isPublic == PodType.PUBLIC.type) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("unitVisibility")
    fun unitVisibility(view: View, data: ChargingSessionFeedBackViewModel) {
        // A null chargingSessionData gives a null v, which keeps the view visible.
        val v = data.chargingSessionData?.powerConsumed
        // Hidden only when power was consumed and the charger is not semi-private
        view.visibility = if ( (v != null && v.isNotEmpty()) && (data.chargerType != "SEMI_PRIVATE" && data.chargerType != PodType.SEMI_PRIVATE.type)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("billDetailsVisibility")
    fun billDetailsVisibility(view: View, data: ChargingSessionFeedBackViewModel) {
        // Checks only the literal "PUBLIC", ignoring case, with no PodType comparison. Any other
        // value keeps the bill details visible.
        view.visibility = if (data.chargerType.equals("PUBLIC", true)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("summaryText")
    fun summaryText(view: AppCompatButton, data: ChargingSessionFeedBackViewModel) {
        // Comparing paymentDetails.value with true treats a null value as false.
        if (data.paymentDetails.value == true && (data.chargerType == "SEMI_PRIVATE" || data.chargerType == PodType.SEMI_PRIVATE.type)) {
            view.text = view.context.getString(R.string.pay_now)
        } else {
            view.text = view.context.getString(R.string.return_to_home_screen)
        }
    }

    @JvmStatic
    @BindingAdapter("amountText")
    fun amountText(view: TextView, data: ChargingSessionFeedBackViewModel) {
        if (data.paymentDetails.value == true && (data.chargerType == "SEMI_PRIVATE" || data.chargerType == PodType.SEMI_PRIVATE.type)) {
            // Under this condition billDetailsObj.value must hold a ChargingBillDataModel, because
            // the cast throws if it is null or of another type.
            view.text = view.context.getString(R.string.indian_rupees) + " " + (data.billDetailsObj.value as ChargingBillDataModel).totalAmount
        } else {
            view.text = view.context.getString(R.string._0)
        }
    }

    /**
     * Shown only for semi-private chargers whose fareText is non-empty. The text is assigned in
     * every case, even when the view ends up hidden.
     */
    @BindingAdapter(value = ["fareText", "chargerType"], requireAll = true)
    @JvmStatic
    fun changVisibilityFareText(view: AppCompatTextView, fareText: String, isPublic: String) {
        view.visibility =
            if (isPublic == "SEMI_PRIVATE" || isPublic == PodType.SEMI_PRIVATE.type) {
                if (fareText.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        view.text = fareText
    }


}
