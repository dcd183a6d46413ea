/*
 * Data-binding adapters that map bound values onto views. They set back-navigation clicks, choose
 * vehicle icons by app type and category, tint selection icons, format vehicle names and session
 * durations, enable or disable buttons, and toggle visibility. Each adapter reads only its own
 * arguments and the shared app type, so the adapters can run in any order.
 */
package com.midetia.sharedmodule.bindingAdapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity

import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.getActivity
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView

import java.util.Locale

import kotlin.jvm.JvmStatic

object BindingUtils {

    /**
     * Shared Glide request options: no placeholder or error drawable, full disk caching, high
     * priority and no animation.
     */
    val options = RequestOptions()
        .centerCrop()
        .placeholder(null)
        .error(null)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .dontTransform()

    @BindingAdapter("backClick")
    @JvmStatic
    fun setBackClick(view: View, isBackClick: Boolean) {
        // When false, or when no host activity resolves, any click listener already on the view is
        // left in place.
        if (isBackClick){
            getActivity(view)?.let { activity ->
                view.setOnClickListener {
                    // A host that is neither kind of activity gets a listener that does nothing.
                    when(activity) {
                        is AppCompatActivity -> activity.onBackPressedDispatcher.onBackPressed()
                        is FragmentActivity -> activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    @BindingAdapter("vehicleImage")
    @JvmStatic
    fun setVehicleImage(view: ImageView, category: String?) {
        // ATHER_APP always shows the two-wheeler icon. GRID_APP shows it only for the exact
        // category "2 wheeler", so null or any other text gives the four-wheeler icon. Other app
        // types leave the image unchanged.
        when (ShareModulesService.appType) {
            AppTypeEnum.ATHER_APP -> view.setImageResource(R.drawable.ic_2_wheeler)
            AppTypeEnum.GRID_APP -> when (category) {
                "2 wheeler" -> view.setImageResource(R.drawable.ic_2_wheeler)
                else -> view.setImageResource(R.drawable.ic_4_wheeler)
            }
            else -> {}
        }
    }

    @BindingAdapter("vehicleSelectionImage")
    @JvmStatic
    fun setVehicleSelectionImage(imageView: ImageView, isSelected: Boolean) {
        // SRC_IN replaces every visible pixel with the tint colour and keeps the icon's alpha.
        if (isSelected) imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.txt_black), PorterDuff.Mode.SRC_IN)
        else imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.txt_grey), PorterDuff.Mode.SRC_IN)
    }

    @BindingAdapter("vehicleMakeAndModelText")
    @JvmStatic
    fun setVehicleMakeAndModelText(view: TextView, userVehiclesData: UserVehicleListClass) {
        // The maker name is compared as "other" in lowercase under the default locale, so "Other"
        // or "OTHER" shows only the model name. A null maker takes the else branch.
        if ((userVehiclesData.makerName?.lowercase(Locale.getDefault()) == "other")) {
            view.text = userVehiclesData.modelName.toString()
        } else {
            view.text = "${userVehiclesData.makerName} ${userVehiclesData.modelName}"
        }
    }

    @BindingAdapter("toolBarTitle")
    @JvmStatic
    fun setToolBarTitle(view: TextView, text: Int?) {
        // text is a string resource id. A null or 0 value keeps the current text.
        if (text != null && text != 0) {
            view.setText(text)
        }
    }

    @BindingAdapter("setStartTime")
    @JvmStatic
    fun setStartTime(view: TextView, startTime: String?) {
        if (startTime != null) {
            // Only lowercase markers are changed, so "10:30 pm" becomes "10:30 PM". A null value
            // keeps the current text.
            view.text = startTime.replace("pm", "PM").replace("am", "AM")
        }
    }

    @BindingAdapter("buttonEnable")
    @JvmStatic
    fun setButtonEnable(view: TextView, isEnable: Boolean) {
        // The enabled state, background and text colour always change together, so the look
        // matches whether the view can be clicked.
        if (!isEnable) {
            view.isEnabled = false
            view.background = view.context.getDrawable(R.drawable.btn_rounded_bg_gray)
            view.setTextColor(view.context.getColor(R.color.versionNameTextColor))
        } else {
            view.isEnabled = true
            view.setTextColor(view.context.getColor(R.color.white))
            view.background = view.context.getDrawable(R.drawable.btn_rounded_bg_black)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["sessionHours", "sessionMinutes"], requireAll = true)
    fun View.sessionDurationText(hours: String?, minutes: String?) {
        // Both values must be non-empty. toInt then throws on non-numeric text. The original
        // strings are shown as they are, so "05" stays "05". Examples: ("2","0") gives "2" plus
        // hour_, ("0","45") gives "45" plus minute_, and ("0","0") gives "0" plus minute_.
        if (!hours.isNullOrEmpty() && !minutes.isNullOrEmpty()) {
            val text = when {
                hours.toInt() == 0 && minutes.toInt() == 0 -> minutes + context.getString(R.string.minute_)
                hours.toInt() == 0 && minutes.toInt() != 0 -> minutes + context.getString(R.string.minute_)
                hours.toInt() != 0 && minutes.toInt() == 0 -> hours + context.getString(R.string.hour_)
                hours.toInt() != 0 && minutes.toInt() != 0 -> hours + context.getString(R.string.hour_) + " " + minutes + context.getString(R.string.minute_)
                else -> ""
            }
            // A view that is not a TextView is left unchanged.
            when (this) {
                is TextView -> this.text = text
                is MaterialTextView -> this.text = text
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["chargerType"], requireAll = true)
    fun billDetailsVis(view: View, chargerType: String?) {
        // Hidden for the literal "PUBLIC" or PodType.PUBLIC.type. Any other value, null included,
        // makes the view visible.
        if (chargerType == "PUBLIC" || chargerType == PodType.PUBLIC.type){
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("visibleOrGone")
    fun View.visibleOrGone(shouldShow: Boolean) {
        // GONE also removes the view's space from the layout.
        visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("visibleOrInvisible")
    fun View.visibleOrInvisible(shouldShow: Boolean) {
        // INVISIBLE keeps the view's layout space, so nearby views do not shift.
        visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
    }
}
