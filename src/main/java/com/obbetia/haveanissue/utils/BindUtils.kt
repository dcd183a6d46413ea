/*
 * Data-binding adapters that connect layout attributes to view behaviour. They show or hide views
 * from a Boolean, load images with Glide, style the thumbs-down popup buttons, fade views, and
 * render markdown and HTML into TextViews. Both image adapters return early when the host activity
 * is null or destroyed, and otherwise load with a quarter-size thumbnail. The markdown adapter
 * sends links that match known action keys to an OnClick object kept in the clicked view's tag,
 * and opens every other link with ACTION_VIEW. Binding code calls these functions as statics,
 * which works because each is marked @JvmStatic inside the object.
 */
package com.obbetia.haveanissue.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.obbetia.common.utils.getActivity
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.haveanissue.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

object BindUtils {

    /**
     * A fixed base that the four-parameter loadGlideUrl clones for each request. That overload
     * never changes it, so no error or placeholder drawable leaks from one call into the next.
     */
    val options =
        RequestOptions().centerCrop().placeholder(null).error(null).diskCacheStrategy(DiskCacheStrategy.ALL).priority(
            Priority.HIGH
        ).dontAnimate().dontTransform()

    /**
     * Has the same settings as options, but the three-parameter loadGlideUrl edits this shared
     * instance in place rather than copying it.
     */
    val options1 =
        RequestOptions().centerCrop().placeholder(null).error(null).diskCacheStrategy(DiskCacheStrategy.ALL).priority(
            Priority.HIGH
        ).dontAnimate().dontTransform()

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(view: View, value: Boolean) {
        // GONE removes the view from layout entirely, while INVISIBLE would still reserve its
        // space. This adapter lets XML bind a Boolean to android:visibility instead of an int.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Data Binding chooses this overload when the layout sets all three attributes, and the
     * three-parameter one when it sets only loadGlideUrl and errorImage. The Kotlin default value
     * is not visible to the generated binding call.
     */
    @SuppressLint("CheckResult")
    @BindingAdapter("loadGlideUrl", "errorImage","useErrorImageAsPlaceholder")
    @JvmStatic
    fun loadGlideUrl(view: ImageView, url: String?, errorImage: Int?, useErrorImageAsPlaceholder : Boolean = false) {
        // error and placeholder are set on a copy, so the shared options stay as they were.
        val requestOptions = options.clone()
        // When errorImage is null, the clone keeps its null error and placeholder. With errorImage
        // set and the flag true, the same drawable shows both while loading and on failure.
        if (errorImage != null) {
            requestOptions.error(errorImage)
            if (useErrorImageAsPlaceholder) { requestOptions.placeholder(errorImage) }
        }
        val activity = view.getActivity()
        // Skip loading into a view whose activity is gone
        if (activity == null || activity.isDestroyed) {
            return
        }


        // Glide.with(view.context) ties the request to that context's lifecycle, so the load is
        // cleared when that screen goes away.
        Glide.with(view.context)
            .load(url)
            .thumbnail(SIZE_MULTIPLIER)
            .apply(requestOptions)
            .into(view)
    }


    @SuppressLint("CheckResult")
    @BindingAdapter("loadGlideUrl","errorImage")
    @JvmStatic
    fun loadGlideUrl(view: ImageView, url: String?, errorImage: Int?) {
        // The error drawable is cleared before it is optionally set. Without this, a call with
        // errorImage null would reuse the error drawable from an earlier call.
        options1.error(null)
        errorImage?.let {
            options1.error(errorImage)
        }
        val activity = view.getActivity()
        // Skip loading into a view whose activity is gone
        if (activity == null || activity.isDestroyed) {
            return
        }

        Glide.with(view.context)
            .load(url)
            .thumbnail(SIZE_MULTIPLIER)
            .apply(options1)
            .into(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @BindingAdapter("selfServButtonBackground")
    @JvmStatic
    fun setThumbsDownPopButtonBackgrounds(view: TextView, isClicked: Boolean?) {

        // Only an explicit false gives the unselected look; both true and null fall to the
        // selected style with white text.
        if (isClicked == false) {
            view.background = view.context.getDrawable(R.drawable.thumbs_down_button_unselect_bg)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.black_card))
        } else {
            view.background = view.context.getDrawable(R.drawable.thumbs_down_button_selected_bg)
            view.setTextColor(Color.WHITE)
        }
    }

    @BindingAdapter("viewVisible")
    @JvmStatic
    fun setViewVisibility(view: View, value: Boolean = true) {
        // True fades the view out and then sets it to GONE; false makes it VISIBLE and fades it
        // in.
        if (value) {
            view.animate().alpha(0f).setDuration(ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.GONE
                        view.requestLayout()
                    }
                })

        } else {
            view.visibility = View.VISIBLE
            // setListener(null) removes the fade-out listener from the view's shared animator, so
            // the end of this fade-in cannot hide the view.
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
        }
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(view: TextView, value: String?) {
        // The value!! below throws if null reaches it, so this guard must exclude null.
        if(!isEmptyString(value)) {
            val textView = view
            // A new Markwon is built on every bind. HtmlPlugin handles inline HTML tags, and
            // GlideImagesPlugin loads markdown images through Glide tied to the TextView's
            // context.
            val markwon = Markwon.builder(textView.context.applicationContext)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(GlideImagesPlugin.create(Glide.with(textView.context)))
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        // The resolver gets the clicked view and the raw link target. For example,
                        // "[Call us](call_support)" leads to onClickView("call_support"), while
                        // chat_with_us and report_issue are mapped to the popup WhatsApp and
                        // report event names. Without an OnClick tag, an action link does nothing
                        // and is never opened as a URI.
                        builder.linkResolver { view: View, link: String ->
                            // Known action keys go to the view's OnClick tag; other links open externally
                            when (link) {
                                KEY_SCHEDULE_SERVICE -> {
                                    if (view.tag is OnClick) {
                                        (view.tag as OnClick).onClickView(KEY_SCHEDULE_SERVICE)
                                    } else {
                                        return@linkResolver
                                    }
                                }
                                KEY_CHAT_WITH_US -> {
                                    if (view.tag is OnClick) {
                                        (view.tag as OnClick).onClickView(
                                            MY_ISSUE_NOT_LISTED_POPUP_WHATSAPP_CLICK)
                                    } else {
                                        return@linkResolver
                                    }
                                }
                                KEY_CALL_SUPPORT -> {
                                    if (view.tag is OnClick) {
                                        (view.tag as OnClick).onClickView(KEY_CALL_SUPPORT)
                                    } else {
                                        return@linkResolver
                                    }
                                }
                                KEY_NEARBY_PUBLIC_CHARGERS -> {
                                    if (view.tag is OnClick) {
                                        (view.tag as OnClick).onClickView(KEY_NEARBY_PUBLIC_CHARGERS)
                                    } else {
                                        return@linkResolver
                                    }
                                }
                                KEY_REPORT_ISSUE -> {
                                    if (view.tag is OnClick) {
                                        (view.tag as OnClick).onClickView(MY_ISSUE_NOT_LISTED_POPUP_REPORT_CLICK)
                                    } else {
                                        return@linkResolver
                                    }
                                }
                                else -> {
                                    // Any other target, such as an https link, is handed to
                                    // whichever app handles ACTION_VIEW. If no app handles it,
                                    // startActivity throws, and the exception is logged as a
                                    // non-fatal error instead of crashing the app.
                                    try{
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(link)
                                        view.context.startActivity(intent)
                                    }
                                    catch (e: Exception){
                                        logNonFatalErrorsCrashlytics(e)
                                    }

                                }
                            }
                        }
                        super.configureConfiguration(builder)
                    }
                })
                .build()
            // parse builds the node tree, and render turns it into styled text with link spans.
            // setParsedMarkdown then puts that text on the TextView and lets the plugins run their
            // set-text hooks.
            val node = markwon.parse(value!!)
            val markdown = markwon.render(node)
            markwon.setParsedMarkdown(textView, markdown)
        }
    }
}
