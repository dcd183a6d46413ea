/*
 * Gathers app-wide helpers that screens call directly: a blocking progress dialog, toasts,
 * keyboard control, call and chat launches, analytics events and duration formatting. The only
 * shared state is the file-level toast, which the toast helpers reuse so a new message replaces
 * the one on screen. Several helpers come in pairs: a plain function plus an extension with its
 * own JVM name that forwards to it, so Java callers see distinct method names. Failures when
 * launching other apps or reading video metadata are caught and logged rather than thrown.
 */
package com.obbetia.haveanissue.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.haveanissue.R
import timber.log.Timber

/**
 * Written only inside the main-thread post in showToast, so each new toast cancels the previous
 * one before replacing it.
 */
private var toast: Toast? = null

/**
 * Shows an untitled, transparent-backed, non-cancelable dialog and returns it; back cannot close
 * it, so the caller must keep the result and dismiss it.
 */
fun showProgress(activity: Activity): Dialog {
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    dialog.setContentView(R.layout.progress_dialog)
    // Tints the spinner with the primary color; the ?. calls skip tinting if the layout has no
    // progressBar view or it has no indeterminate drawable.
    dialog.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateDrawable?.setColorFilter(
        activity.resources.getColor(R.color.colorPrimary),
        PorterDuff.Mode.MULTIPLY
    )
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

@JvmName("showProgressOn")
fun Activity.showProgress(): Dialog = showProgress(this)

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posting to the main looper lets callers on any thread use this and keeps every read and
    // write of toast on one thread.
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post {
        toast?.cancel()
        toast = Toast.makeText(this, message, duration)
        toast?.show()
    }
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // A detached fragment has no context, so the toast is silently dropped.
    context?.let {
        it.showToast(message, duration)
    }
}

fun isEmptyString(value: String?): Boolean {
    // The literal text "null" also returns true, just like null or "".
    return value.isNullOrEmpty() || value == "null"
}

@JvmName("isEmptyStringExt")
fun String?.isEmptyString(): Boolean = isEmptyString(this)

fun whatsappSupportChat(context: Context, prefillText: String, remoteWhatsappNumber: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        // A blank or "null" number falls back to a fixed number.
        val number =
            if (isEmptyString(remoteWhatsappNumber)) "+910000000000" else remoteWhatsappNumber
        val url = String.format("https://wa.me/%s/?text=%s", number, prefillText)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    } catch (e: java.lang.Exception) {
        logNonFatalErrorsCrashlytics(e)
    }
}

/**
 * Runs block only when both arguments are non-null; otherwise returns null, which callers cannot
 * tell apart from a block that itself returned null.
 */
fun <FIRST_PARAM_TYPE, SECOND_PARAM_TYPE, Return> let2(
    firstParam: FIRST_PARAM_TYPE?,
    secondParam: SECOND_PARAM_TYPE?,
    block: (FIRST_PARAM_TYPE, SECOND_PARAM_TYPE) -> Return
) =
    if (firstParam != null && secondParam != null) block(firstParam, secondParam)
    else null

/**
 * Example: 3,725,000 ms gives 3725 s, so second 5, minute 62 % 60 = 2, hour 1, and the result is
 * "01 Hr:02 Min:05 Secs"; 65,000 ms gives "01 Min:05 secs".
 */
fun convertMillieToHMmSs(millie: Int): String {
    val seconds: Int = millie / 1000
    val second = seconds % 60
    val minute = seconds / 60 % 60
    // Hours wrap at 24, so whole days are dropped: 86,400,000 ms yields "00 Secs".
    val hour = seconds / (60 * 60) % 24

    return when {
        hour > 0 -> {
            String.format("%02d Hr:%02d Min:%02d Secs", hour, minute, second)
        }
        minute > 0 -> {
            String.format("%02d Min:%02d secs", minute, second)
        }
        else -> {
            String.format("%02d Secs", second)
        }
    }
}

fun RecyclerView.onScrollDoneGetPosition(onScrollUpdate: (view: View, position: Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 - no scroll, 1 - dragging, 2 - settling
            if (newState == 0) {
                // The cast throws unless the list uses a LinearLayoutManager; with no visible item
                // the position is RecyclerView.NO_POSITION (-1).
                val itemPosition = (this@onScrollDoneGetPosition.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                onScrollUpdate.invoke(recyclerView, itemPosition)
            }
        }
    })
}

/**
 * ACTION_CALL dials immediately and needs the CALL_PHONE permission; without it a
 * SecurityException is raised, caught and only logged.
 */
fun makeCall(context: Context, phone: String) {
    try {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@JvmName("makeCallFrom")
fun Context.makeCall(phone: String) = makeCall(this, phone)

fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun showKeyBoard(activity: FragmentActivity, view: View) {
    // Nothing is shown when the activity has no focused view, even though the keyboard is
    // requested for the given view.
    if (activity.currentFocus != null) {
        val inputMethodManager: InputMethodManager? = (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)

        inputMethodManager?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun hideKeyBoard(activity: FragmentActivity) {
    // Uses the focused view's window token; with no focus nothing happens.
    activity.currentFocus?.let {
        val inputMethodManager: InputMethodManager? = (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
        inputMethodManager?.hideSoftInputFromWindow(
            it.windowToken,
            0
        )
    }
}

/**
 * Unlike the single-argument version, this uses the given view's token whether or not anything has
 * focus.
 */
fun hideKeyBoard(activity: FragmentActivity, view: View) {
    val inputMethodManager: InputMethodManager? = (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
    inputMethodManager?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

fun logEventSelfServScreen(eventName: String, screeName: String) {
    val bundle: HashMap<String, String> = hashMapOf()
    bundle["screen_name"] = screeName
    logAnalyticEvent(eventName = eventName, customParam = bundle)
}

fun logEventSelfServPermission(screeName: String, isGranted: Boolean) {
    val bundle: HashMap<String, String> = hashMapOf()
    // The passed value is logged under the permission_name key, and isGranted picks the granted or
    // denied event name.
    bundle["permission_name"] = screeName
    if (isGranted) logAnalyticEvent(eventName = "self_serv_access_granted", customParam = bundle)
    else logAnalyticEvent(eventName = "self_serv_access_denied", customParam = bundle)
}

fun getVideoDuration(videoLink: String): String {
    return try {
        val metadataRetriever = MediaMetadataRetriever()
        val map = HashMap<String, String>()
        // Reads remote or local media with an empty header map; duration metadata is in
        // milliseconds.
        metadataRetriever.setDataSource(videoLink, map)
        val duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A missing duration becomes 0 and formats as "00 Secs"; a non-numeric value throws, and
        // the catch returns an empty string.
        val duration_ = duration?.toInt() ?: 0
        metadataRetriever.release()
        convertMillieToHMmSs(duration_)
    } catch (e: Exception) {
        logNonFatalErrorsCrashlytics(e)
        ""
    }
}

@JvmName("getVideoDurationOf")
fun String.getVideoDuration(): String = getVideoDuration(this)
