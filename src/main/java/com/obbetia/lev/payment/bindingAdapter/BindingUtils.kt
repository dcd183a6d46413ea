/*
 * Data-binding adapters for payment layouts. They set images, text, text colour, toolbar titles
 * and a view's height. Three adapters choose the result image, title and message from a success
 * flag, a nullable something-went-wrong flag and a retry count. For inputs that match no case,
 * including null resources, these adapters leave the view as it was instead of clearing it.
 */
package com.obbetia.lev.payment.bindingAdapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obbetia.lev.payment.R

object BindingUtils {

    @JvmStatic
    @BindingAdapter("imgSrc")
    fun setImageResource(view: ImageView, image: Int?) {
        // A null resource id keeps whatever image the view already shows.
        if (image != null) {
            view.setImageResource(image)
        }
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun seImage(view: ImageView, image: Drawable?) {
        // This overrides binding of android:src. A null drawable is ignored, so it never clears
        // the image.
        image?.let { view.setImageDrawable(image) }
    }

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun setTextColor(view: View, color: Int) {
        // Views that are not a TextView keep their current colour.
        if (view is TextView) {
            view.setTextColor(color)
        } else if (view is Button) {
            view.setTextColor(color)
        }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: View, text: Int) {
        // The bound value is a string resource id, not literal text.
        if (view is TextView) {
            view.setText(text)
        } else if (view is Button) {
            view.setText(text)
        }
    }

    @JvmStatic
    @BindingAdapter("toolBarTitle")
    fun setToolBarTitle(view: TextView, title: Int?) {
        // An id of 0 is treated like null and leaves the existing title.
        if (title != null && title != 0) {
            view.setText(title)
        }
    }

    @JvmStatic
    @BindingAdapter("paymentSuccess", "paymentsomethingWentWrong", "paymentretry",requireAll = true)
    fun paymentErrorImage(
        view: ImageView,
        paymentSuccess: Boolean,
        paymentsomethingWentWrong: Boolean?,
        paymentretry: Int
    ) {
        // With success false and a null flag, the retry count decides: 3 or more shows the
        // something-went-wrong image, and 2 shows the failed image. A true flag shows
        // something-went-wrong whatever the success value. Success with a null or false flag, or a
        // false flag at all, matches no branch and keeps the image.
        when {
            !paymentSuccess && paymentsomethingWentWrong == null -> {
                if (paymentretry >= 3) {
                    view.setImageResource(R.drawable.ic_payment_something_went_wrong)
                } else {
                    view.setImageResource(R.drawable.ic_payment_failed)
                }
            }
            (paymentSuccess && paymentsomethingWentWrong == true) -> {
                view.setImageResource(R.drawable.ic_payment_something_went_wrong)
            }
            (!paymentSuccess && paymentsomethingWentWrong == true) -> {
                view.setImageResource(R.drawable.ic_payment_something_went_wrong)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("paymentSuccess", "paymentsomethingWentWrong",requireAll = true)
    fun paymentErrorTitle(
        view: TextView,
        paymentSuccess: Boolean,
        paymentsomethingWentWrong: Boolean?
    ) {
        // Same mapping as the image adapter, except the retry count is not consulted. A plain
        // failure always shows the payment-failed title.
        when {
            !paymentSuccess && paymentsomethingWentWrong == null -> view.setText(R.string.uh_oh_payment_failed)
            (paymentSuccess && paymentsomethingWentWrong == true) || (!paymentSuccess && paymentsomethingWentWrong == true) -> {
                view.setText(R.string.payment_something_went_wrong)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("paymentSuccess", "paymentsomethingWentWrong", "paymentretry",requireAll = true)
    fun paymentErrorMessage(
        view: TextView,
        paymentSuccess: Boolean,
        paymentsomethingWentWrong: Boolean?,
        paymentretry: Int
    ) {
        // Mirrors the image adapter's cases. A retry count of 3 or more after a plain failure
        // switches to the something-went-wrong message.
        when {
            !paymentSuccess && paymentsomethingWentWrong == null -> {
                if (paymentretry >= 3) {
                    view.setText(R.string.payment_something_went_wrong_message)
                } else {
                    view.setText(R.string.payment_failed_message)
                }
            }
            (paymentSuccess && paymentsomethingWentWrong == true) || (!paymentSuccess && paymentsomethingWentWrong == true) -> {
                view.setText(R.string.payment_something_went_wrong_message)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("DynamicallySetHeight")
    fun dynamicallySetHeight(view: View, isCarousalViewIndicatorVisible:Boolean) {
        // New plain ViewGroup.LayoutParams replace the old ones. The width is always MATCH_PARENT,
        // and the height is the _90sdp dimension in pixels when the indicator is visible,
        // otherwise WRAP_CONTENT.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if(isCarousalViewIndicatorVisible) view.context.resources.getDimensionPixelSize(R.dimen._90sdp) else ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }
}
