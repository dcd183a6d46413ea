/*
 * Data-binding adapters let layout XML set views from view-model values. They toggle visibility
 * from booleans, load images with Glide, move a recenter button's bottom margin, format a distance
 * in kilometres and colour an open-status label. They also show or hide the service, reschedule,
 * book and call controls from service-card or booking data. The only state the adapters share is
 * the base Glide RequestOptions in options, which each image load copies before changing it.
 */
package com.obbetia.vehicleservice.utils

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obbetia.common.datastore.models.BookingData
import com.obbetia.common.datastore.models.DistanceData
import com.obbetia.common.utils.getActivity
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.utils.ViewExtension.gone
import com.obbetia.vehicleservice.utils.ViewExtension.visible
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.math.RoundingMode
import java.text.DecimalFormat

object BindUtils {

    /**
     * Lets a Boolean expression be bound to android:visibility: true shows the view and false
     * removes it from layout (GONE), never INVISIBLE.
     */
    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(view: View, value: Boolean) {
        view.visibility = if (value) VISIBLE else GONE
    }

    @BindingAdapter(value = ["visibleOrGone"])
    @JvmStatic
    fun View.visibleOrGone(shouldShow: Boolean) {
        visibility = if (shouldShow) VISIBLE else GONE
    }

    /**
     * If errorImage is null, the copied options keep the null error and null placeholder drawables
     * set in options.
     */
    @BindingAdapter(
        value = ["loadGlideUrl", "errorImage", "useErrorImageAsPlaceholder"]
    )
    @JvmStatic
    fun loadGlideUrl(
        view: ImageView,
        url: String?,
        errorImage: Int?,
        useErrorImageAsPlaceholder: Boolean = false
    ) {
        // options is one shared RequestOptions, so error and placeholder are set on a copy of it
        // here and later calls are not affected.
        val requestOptions = options.clone()
        errorImage?.let {
            requestOptions.error(it)
            if (useErrorImageAsPlaceholder) {
                requestOptions.placeholder(it)
            }
        }
        // The load runs only while the view's activity exists and is not destroyed; otherwise
        // nothing is requested and the ImageView keeps its current content.
        val activity = view.getActivity()
        if (activity != null && !activity.isDestroyed) {
            Glide
                .with(view.context)
                .load(url)
                .thumbnail(SIZE_MULTIPLIER)
                .apply(requestOptions)
                .into(view)
        }
    }
    /**
     * Base options for every loadGlideUrl call: centre-crop scaling, caching of all disk data,
     * high priority, and no animation or transformation; error and placeholder are filled in per
     * call on a clone.
     */
    val options: RequestOptions =
        RequestOptions().centerCrop().placeholder(null).error(null)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH).dontAnimate().dontTransform()

    @BindingAdapter("setRecenterBottom")
    @JvmStatic
    fun setRecenterBottomMargin(view: ImageView, isCardVisible: Boolean?) {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val layoutParams = view.layoutParams as MarginLayoutParams
        // A null isCardVisible is treated like false and gets the 110dp margin.
        if (isCardVisible == true) {
            layoutParams.bottomMargin =
                view.context.resources.getDimensionPixelSize(R.dimen.dimen_14dp)
        } else {
            layoutParams.bottomMargin =
                view.context.resources.getDimensionPixelSize(R.dimen.dimen_110dp)
        }
        // Assigning the params back makes the view re-layout with the new margin.
        view.layoutParams = layoutParams
    }

    @BindingAdapter("setDistanceInKm")
    @JvmStatic
    fun setDistanceInKm(view: TextView, distanceData: DistanceData?) {
        if (distanceData == null) {
            view.text = ""
            return
        }
        // The value is asserted non-null and multiplied by 0.001, e.g. 1234 becomes 1.234, which
        // CEILING rounding with two optional decimals formats as "1.24 km"; 1500 gives "1.5 km".
        val km: Double = distanceData.value!! * 0.001
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.CEILING
        ("${decimalFormat.format(km)} km").also { view.text = it }
    }

    @BindingAdapter("serviceCenterOpenStatus")
    @JvmStatic
    fun setServiceCenterOpenStatus(view: TextView, status: String?) {
        view.text = status ?: ""
        // Only the exact strings "Closed" and "Closes soon" get their own colours; null, empty or
        // any other status uses the resolved colour.
        if (status == "Closed") {
            view.setTextColor(view.context.getColor(R.color.grid_closed_status_color))
        } else if (status == "Closes soon") {
            view.setTextColor(view.context.getColor(R.color.facing_problem_text_color))
        } else {
            view.setTextColor(view.context.getColor(R.color.resolved_text_color))
        }
    }

    @BindingAdapter("serviceButtonVisibility")
    @JvmStatic
    fun Button.serviceButtonVisibility(data: ServiceCardResponse?) {
        // Hidden when the trimmed subStatus is null, empty, "missed" or "upcoming"; otherwise
        // shown only if the service request id is above zero.
        val subStatus = data?.data?.subStatus?.trim()
        // Without a service request id the current visibility is left unchanged
        visibility = if (
            subStatus.isNullOrEmpty() ||
            data?.data?.subStatus?.trim() == "missed" || data?.data?.subStatus?.trim() == "upcoming"
        )
            GONE
        else
            data?.meta?.serviceRequestId?.let { serviceRequestId ->
                if (serviceRequestId > 0)
                    VISIBLE
                else
                    GONE
            } ?: return
    }


    @BindingAdapter("rescheduleButtonVisibility")
    @JvmStatic
    fun Button.rescheduleButtonVisibility(data: ServiceCardResponse?) {
        // Shown only when the trimmed subStatus is exactly "missed"; null or any other value hides
        // the button.
        val subStatus = data?.data?.subStatus?.trim()
        visibility = if (
            subStatus != null &&
            subStatus.isNotEmpty() &&
            data?.data?.subStatus?.trim() == "missed"
        )
            VISIBLE
        else
            GONE
    }

    @BindingAdapter(
        value = ["app:bookButtonVisibility", "app:bookButtonStatus"],
        requireAll = false
    )
    @JvmStatic
    fun TextView.bookButtonVisibility(bookingData: BookingData?, bookButtonStatus: String?) {
        // The view is always made visible; only its label changes.
        visible(this)
        // "upcoming" and "ongoing" always read Call; any other or missing status reads Book only
        // when walk-in service is enabled, otherwise Call.
        text = when (bookButtonStatus) {
            "upcoming",
            "ongoing" -> context.getString(R.string.vehicle_service_call)
            else -> {
                if (bookingData?.walkInService?.enable == true)
                    context.getString(R.string.vehicle_service_book)
                else
                    context.getString(R.string.vehicle_service_call)
            }
        }
    }

    @BindingAdapter(
        value = ["app:callButtonViewVisibility","app:callButtonStatus"],
        requireAll = false
    )
    @JvmStatic
    fun View.callLayoutVisibility(bookingData: BookingData?,  callButtonStatus: String?) {
        // With the same inputs as bookButtonVisibility, this layout is shown only in the case
        // where that button reads Book.
        when (callButtonStatus) {
            "upcoming",
            "ongoing" -> gone()
            else -> {
                val shouldShow = bookingData?.walkInService?.enable == true
                visibleOrGone(shouldShow)
            }
        }
    }

}
