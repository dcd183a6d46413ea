/*
 * Shared Android helpers for showing toasts, a loader dialog and error dialogs, plus unit, time,
 * text and validation utilities. The dialog and timer helpers share the module-level references
 * below, so each kind keeps at most one tracked instance and a new call replaces or reuses it.
 * showLoader stores the loader that dismissLoader, removeLoader and loaderInstance later read, and
 * apiFailure calls dismissLoader before it shows an error or clears the session. The conversion
 * helpers are pure functions, apart from the date parsing that can throw.
 */
@file:JvmName("UtilsKt")

package com.midetia.sharedmodule.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.midetia.coronalite.constants.CountryCode
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.StartChargingDuration
import com.midetia.sharedmodule.custom.CustomDialogFragment
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.databinding.CustomProgressDialogLayout1Binding
import com.midetia.sharedmodule.databinding.SuccessErrorDialogLayout1Binding
import com.midetia.sharedmodule.interfaces.DialogClickEvent
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.interfaces.TimerInterface
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * Thirty seconds expressed in milliseconds, 30 * 1000 = 30,000.
 */
const val SESSION_DETAILS_INTERVAL = 30 * 1000L

/**
 * Holds the last toast so the next one can cancel it, which keeps only one toast on screen.
 */
private var toast: Toast? = null
var customDialog: Dialog? = null
/**
 * Single error-dialog reference shared by every showErrorDialog variant and by
 * handleOnChargingSessionData, so the last one shown is the one tracked.
 */
var showErrorDilg: CustomDialogFragment? = null
/**
 * Written only by showLoader and cleared by showLoader and removeLoader; dismissLoader leaves the
 * reference in place.
 */
private var showLoaderDialog: Dialog? = null
/**
 * Holds the timer created by countDownTimer so the next call can cancel it before scheduling
 * again.
 */
var countDownTimer: Timer? = null

/**
 * Used to show any information to user
 */
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posting to the main looper lets callers on any thread use this, because toasts must be
    // created and shown on the UI thread.
    Handler(Looper.getMainLooper()).post {
        toast?.cancel()
        toast = Toast.makeText(this, message, duration)

        toast?.show()
    }
}

/**
 * Used to show any information to user
 */
fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Does nothing when the fragment is detached, since context is then null.
    context?.showToast(message, duration)
}

fun dismissToast() {
    toast?.cancel()
}

/**
 * Uses the system density and truncates: 16 at density 2.75 gives 44.0, so 44.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun checkHasPermission(requireContext: Context, permission: String): Boolean {
    // checkCallingOrSelfPermission grants when either the calling process or this app holds the
    // permission.
    return requireContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

val loaderInstance: Boolean? get() {
    // Null when no loader exists or after removeLoader; false when the loader was dismissed but is
    // still referenced.
    return showLoaderDialog?.isShowing
}

fun dismissLoader() {
    try {
        if (showLoaderDialog != null && showLoaderDialog?.isShowing == true) {
            showLoaderDialog?.dismiss()
        }
    } catch (e: Exception) {
        // A dismiss that throws, such as when the owning window is already gone, is passed to
        // logNonFatalToFireBaseCrashlytics instead of crashing.
        e.logNonFatalToFireBaseCrashlytics()
    }
}

fun removeLoader() {
    if (showLoaderDialog != null) {
        dismissLoader()
        // Clearing the reference makes loaderInstance return null, unlike dismissLoader alone.
        showLoaderDialog = null
    }
}

fun openSettingsPermissionPage(activity: FragmentActivity) {
    // Opens this app's system details page, where the user can change its permissions.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", activity.packageName, null)
    intent.data = uri
    activity.startActivity(intent)
}

fun checkStringNullOrEmpty(text: String?): String {

    // The literal text "null" counts as empty; the check runs before trimming, so "  " returns ""
    // while " null " returns "null".
    if (text.isNullOrEmpty() || text.equals("null")) {
        return ""
    } else
        return text.trim()
}

fun decimalChecking(digit: Int): String {
    // Pads to two digits for time display: 5 gives "05" and 12 gives "12".
    return if (digit >= 10) {
        digit.toString()
    } else {
        "0$digit"
    }
}

@SuppressLint("HardwareIds")
@WorkerThread
fun getDeviceID(context: Context): String {
    // Reads Settings.Secure.ANDROID_ID for this app's context.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun convertDurationMillisecondsToHourMinutesSeconds(milliseconds: Long): Array<Int> {
    // Hours are taken modulo 24, so whole days are dropped before the carry below.
    var hours = (milliseconds / (1000 * 60 * 60) % 24).toInt()
    var minutes = (milliseconds / (1000 * 60) % 60).toInt()
    val seconds = (milliseconds / 1000).toInt() % 60
    // Any leftover seconds round the minutes up: 61,000 ms gives hours 0, minutes 1, seconds 1, so
    // the result is [0, 2].
    if (seconds > 0) {
        minutes += 1
    }
    // Carries a rounded-up 60 into the hours: 3,599,500 ms gives 0 h 59 min 59 s, then minutes 60,
    // then [1, 0].
    if (minutes != 0 && minutes % 60 == 0) {
        minutes = 0
        hours += 1
    }
    return arrayOf(hours, minutes)
}

fun convertMinToHourMinutesSeconds(min: Int): Array<Int?> {
    // 135 minutes gives [2, 15, 0]; seconds is always 0.
    val hours = min / 60
    val minutes = min % 60
    val seconds = 0
    return arrayOf(hours, minutes, seconds)
}

fun isAppInstalled(context: Context, appPackageName: String): Boolean {
    return try {
        // getApplicationInfo throws NameNotFoundException for an unknown package, so reaching the
        // next line means it was found.
        context.packageManager.getApplicationInfo(appPackageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** Opens a Play Store search for the package when an app can handle it */
fun openPlayStoreApp(context: Context, appPackageName: String) {
    var intent = Intent(Intent.ACTION_VIEW)
    intent.action = Intent.ACTION_VIEW
    // A market: URI opens a store search for the package name instead of a details page.
    intent.data = Uri.parse("market://search?q=$appPackageName")
    // When no installed app handles the URI, the ActivityNotFoundException is logged and nothing
    // opens.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.logNonFatalToFireBaseCrashlytics()
    }
}

fun changeTimeFormat(time: String, currentTimeFormat: String, requireTimeFormat: String): String {
    // Locale.ENGLISH keeps month and AM/PM text independent of the device language; parse throws
    // ParseException on input that does not match currentTimeFormat. For example, "14:05" from
    // "HH:mm" to "hh:mm a" gives "02:05 PM".
    val parseFormat = SimpleDateFormat(currentTimeFormat, Locale.ENGLISH)
    val date = parseFormat.parse(time)
    return SimpleDateFormat(requireTimeFormat, Locale.ENGLISH).format(date)
}

//for changing the status bar color
fun changeStatusColor(activity: FragmentActivity, colorCode: Int) {
    val window = activity.window
    // The flag is needed for statusBarColor to take effect; colorCode is a color resource id
    // resolved through getColor.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = activity.getColor(colorCode)
}

fun countDownTimer(interval: Long, countDownTimerInter: TimerInterface): Timer {
    // Cancels and purges any earlier timer so only one pending callback exists at a time.
    countDownTimer?.let {
        it.cancel()
        it.purge()
    }

    countDownTimer = Timer("onCharging")
    // The task fires once after interval milliseconds, and the callback runs on the timer's own
    // background thread, not the UI thread.
    countDownTimer?.schedule(object : TimerTask() {
        override fun run() {
            countDownTimerInter.onGetTimeInMilliSeconds()
        }
    }, interval)

    return countDownTimer!!
}

/**
 * Same null, empty and "null" rule as checkStringNullOrEmpty, but without trimming.
 */
fun isEmptyString(string: String?): Boolean = string.isNullOrEmpty() || string == "null"

fun isValidPassword(password: String?): Boolean {
    // Requires at least 8 characters with a digit, a lowercase letter, an uppercase letter, one
    // symbol from the bracketed set and no whitespace; a null password yields false.
    val p = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[\"@#\$%^&+!=*()_:<>?,.|\'-])(?=\\S+\$).{8,}\$")
    val m = password?.let { p.matcher(it) }
    return m != null && m.matches()

}
fun getStatusBarHeight(view: View): Int {
    // Looks up the platform's status_bar_height dimension by name; an id of 0 means it does not
    // exist, so the result is 0.
    val resourceId = view.context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return when {
        resourceId > 0 -> {
            view.context.resources.getDimensionPixelSize(resourceId)
        }
        else -> 0
    }
}

fun functionNameWithStackTraces(): Array<StackTraceElement> = Thread.currentThread().stackTrace


fun removeSpaceOnString(inputString: String?): String {
    // Removes every whitespace character, including inner ones: "a b\tc" gives "abc", and null
    // gives "".
    return inputString?.filterNot { it.isWhitespace() }
        ?.toString() ?: ""

}

fun emailValidationSignup(emailId: String?): Boolean {
    // Accepts word characters with at most one dot or hyphen joining two runs on each side of @,
    // and requires the address to end in one or more groups of a dot plus 2 or 3 word characters.
    val pattern = Pattern.compile("^\\w+([\\.\\-]?\\w+)@\\w+([\\.\\-]?\\w+)(\\.\\w{2,3})+\$")
    val matcher = emailId?.let { pattern.matcher(it) }
    return matcher != null && matcher.matches()
}

fun resetLateinit(target: Any, fieldName: String) {
    // getDeclaredField searches only the target's own class, not its superclasses, and throws
    // NoSuchFieldException for an unknown name.
    val field = target.javaClass.getDeclaredField(fieldName)
    field.isAccessible = true
    field.set(target, null)
}

@SuppressLint("VisibleForTests")
fun getActivity(view: View): Activity? {
    var context = view.context
    // Unwraps nested ContextWrappers until an Activity is found; returns null when the chain ends
    // without one.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@SuppressLint("RestrictedApi")
fun View.isOverlap(view2: View, deltaX: Int = 0, deltaY: Int = 0): Boolean {
    val location1 = Rect()
    // Hit rects are in the parent's coordinates, so the comparison holds only for views with the
    // same parent; deltaX and deltaY shift the first view before testing.
    this.getHitRect(location1)
    location1.offset(deltaX, deltaY)
    val location2 = Rect()
    view2.getHitRect(location2)
    return location1.intersect(location2)
}

fun <T> List(): List<T> = emptyList()

/**
 * Copies into a new ArrayList so the receiver is untouched; only the first equal element is
 * removed, and an absent item yields an unchanged copy.
 */
fun <T> List<T>.removeItem(item: T): List<T> =
    ArrayList(this).also { it.remove(item) }

fun <T> List<T>.addItem(item: T): List<T> =
    ArrayList(this).also { it.add(item) }


fun apiFailure(failure: Result.Failure<*>, fragment: Fragment, defaultText : String) {
    // Any loader is closed first so it does not stay on top of the error dialog.
    dismissLoader()
    val customError = failure.message
    // 401 is checked before the general >= 400 branch so it clears the session instead of showing
    // a dialog.
    if (customError.errorCode == 401) {
        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.CLEAR_SESSION)
    } else if (customError.errorCode >= 400 || customError.errorCode == 248) {
        showErrorDialog(
            "Something went wrong, please try again after sometime.",
            fragment

        )
    } else {
        // For other codes the server message is shown; a null error shows nothing, and an empty or
        // "null" one falls back to defaultText.
        val error = customError.errorModel.error
        if (error != null) {
            if (isEmptyString(error)) {
                showErrorDialog(defaultText, fragment)
            } else {
                showErrorDialog(
                    error, fragment
                )
            }
        }

    }

}

fun showLoader(
    activity: Activity,
    isCancelable: Boolean
) {
    try {
        // Skips a finishing or destroyed activity, where showing a dialog would fail.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // Any earlier loader is dismissed and replaced, so only one stays tracked.
            if (showLoaderDialog != null) {
                showLoaderDialog?.dismiss()
                showLoaderDialog = null
            }
            showLoaderDialog = Dialog(activity)
            val binding = DataBindingUtil.inflate<CustomProgressDialogLayout1Binding>(
                LayoutInflater.from(activity), R.layout.custom_progress_dialog_layout1, null, false
            )
            showLoaderDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            showLoaderDialog?.setContentView(binding.root)
            showLoaderDialog?.setCancelable(isCancelable)

            // A transparent window background leaves only the inflated progress layout visible.
            showLoaderDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            showLoaderDialog?.show()

        }
    } catch (e: Exception) {
    e.logNonFatalToFireBaseCrashlytics()
}
}

fun CustomDialog(
    requireContext: Context,
    isCancelable: Boolean,
    title: Int,
    description: String,
    buttonText: String,
    onclickEvent: InternalClickEvent
): Dialog {
    // Reuses an existing dialog, so a second call made while one exists ignores its new title,
    // text and click handler. The reference is cleared by the button click or by cancelling.
    if (customDialog == null) {
        customDialog = Dialog(requireContext)
        val binding = DataBindingUtil.inflate<SuccessErrorDialogLayout1Binding>(
            LayoutInflater.from(requireContext),
            R.layout.success_error_dialog_layout1,
            null,
            false
        )
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.setContentView(binding.root)
        customDialog?.setCancelable(isCancelable)
        customDialog?.setOnCancelListener { dialog ->
            if (customDialog === dialog) customDialog = null
        }

        binding.title = title
        binding.subTitle = description
        binding.buttonText = buttonText
        binding.okayButton.setOnClickListener {
            customDialog?.dismiss()
            onclickEvent.OnClickEvent()
            customDialog = null

        }

    }

    // Showing only when hidden lets a repeated call return the same dialog without showing it
    // twice.
    if (customDialog?.isShowing == false) {
        customDialog?.show()
    }

    return customDialog!!
}

fun showErrorDialog(
    subTitle: String,
    fragment: Fragment
) {

    // Showing after the fragment's state is saved, or on a finishing or destroyed activity, would
    // throw, so the dialog is skipped in those cases.
    if (!fragment.isStateSaved && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
        // Closes the previous tracked error dialog so a new error replaces it rather than
        // stacking.
        showErrorDilg?.dismiss()
        showErrorDilg = CustomDialogFragment.newInstance(
            R.string.edit_profile_error_title, subTitle,
            internalClickEvent = object : InternalClickEvent {
                override fun OnClickEvent() {

                }

            }
        )
        // Uses the parent fragment manager, so the dialog belongs to the host rather than to the
        // fragment itself.
        showErrorDilg?.show(fragment.parentFragmentManager, "")

    }

}

fun showErrorDialog(
    @StringRes title: Int,
    subTitle: String,
    fragment: Fragment
) {

    // Same guard as the other fragment overload; only the title comes from the caller here.
    if (!fragment.isStateSaved && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
        showErrorDilg?.dismiss()
        showErrorDilg = CustomDialogFragment.newInstance(
            title, subTitle,
            internalClickEvent = object : InternalClickEvent {
                override fun OnClickEvent() {

                }

            }
        )
        showErrorDilg?.show(fragment.parentFragmentManager, "")

    }

}

/**
 * Builds a placeholder session with false, 0 and empty strings in every field, including an empty
 * ErrorDetails.
 */
fun ChargingSessionData(): ChargingSessionData {
    return ChargingSessionData(
        false, 0, "", "", "", "", 0, false, "", 0, "", "", "", "", "",
        "", "", "", "", false, false, ErrorDetails("", "", "", ""), ""
    )
}

fun handleOnChargingSessionData(
    activity: FragmentActivity?,
    fragmentManager: FragmentManager,
    onclickEvent: DialogClickEvent
) {
    // With a null activity no dialog is created and the caller is never notified.
    activity?.let {

        val title = R.string.ongoing_session_error_title
        val description = activity.getString(R.string.ongoing_session_error_description)
        val positiveBtnText = activity.getString(R.string.ongoing_session_btn_text)
        val negativeBtnText = activity.getString(R.string.lev_oncharging_dialog_close_text)
        showErrorDilg = CustomDialogFragment.newInstance(title, description,
            positiveBtnText,
            negativeBtnText,
            dialogClickEvent = object : DialogClickEvent {
                override fun OnClickEvent(id: ButtonClick) {
                    when (id) {
                        // navigate to charging screen
                        ButtonClick.OK -> {
                            // Only the OK button reaches the caller; CANCEL and any other id are
                            // handled here with no action.
                            onclickEvent.OnClickEvent(id)
                        }

                        // dismiss dialog
                        ButtonClick.CANCEL -> {

                        }

                        else -> {}
                    }
                }
            })
        showErrorDilg?.show(fragmentManager, "")
    }
}

fun showErrorDialog(@StringRes title: Int, subTitle: String, activity: FragmentActivity) {

    if (!activity.isFinishing && !activity.isDestroyed) {
        // Confirming this dialog closes it and finishes the whole task, removing the activity from
        // recents.
        showErrorDilg = CustomDialogFragment.newInstance(title, subTitle,
            internalClickEvent = object : InternalClickEvent {
                override fun OnClickEvent() {
                    showErrorDilg?.dismissAllowingStateLoss()
                    activity.finishAndRemoveTask()
                }

            }
        )
        // Shows only while the fragment has no dialog yet, or has one that is not showing.
        if (showErrorDilg != null && (showErrorDilg?.getDialog() == null || showErrorDilg?.getDialog() != null && !showErrorDilg?.getDialog()!!.isShowing)) {
            showErrorDilg?.show(activity.supportFragmentManager, "")
        }
    }

}

fun convertDurationToSeconds(duration: StartChargingDuration): Long {
    // Despite the name, the result is in milliseconds: 1 h 30 min gives (3600 + 1800) * 1000 =
    // 5,400,000.
    val hoursToSeconds = duration.hours.toLong() * 3600
    val minutesToSeconds = duration.minutes.toLong() * 60
    return (hoursToSeconds + minutesToSeconds) * 1000
}

fun convertMinutesTOduration(min: Int): StartChargingDuration {
    // 95 minutes gives 1 hour and 35 minutes, with the third argument set to false.
    val hours = min / 60
    val minutes = min % 60

    return StartChargingDuration(hours, minutes, false)
}
fun doubleToInt(value: Double?): Int {
    // Throws NullPointerException on null; the conversion truncates toward zero, so 2.9 gives 2.
    return value!!.toInt()
}

 fun getDeviceScreenHeight(activity: Activity?): Int {
    var density: DisplayMetrics = DisplayMetrics()
     // With a null activity the metrics stay at their default of 0, so 0 is returned.
     activity?.windowManager?.defaultDisplay?.getMetrics(density)
     return density.heightPixels
}

fun getHeightOfLargestDescription(context: Context,
                                  text : CharSequence?,textView: TextView): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    // Measures against the full display width with AT_MOST and an unspecified height, so the text
    // wraps as it would across the screen.
    display.getSize(size)
    val width = size.x
    textView.setText(text, TextView.BufferType.SPANNABLE)
    textView.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Returns the measured height times 2.4: a height of 100 px gives 100 + 140 = 240.
    return (textView.measuredHeight + textView.measuredHeight * 1.4).toInt()
}

fun String.fromHtml(): Spanned {
    // FROM_HTML_MODE_LEGACY separates block elements with two newlines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
fun hideKeyBoard(activity: FragmentActivity,view: View) {
    // The safe cast leaves the call a no-op when the service is not an InputMethodManager.
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun setMarginForEachItem(tapLayout: TabLayout) {
    for (i in 0 until tapLayout.tabCount) {
        // The TabLayout's first child is the strip holding the tab views, and index i selects each
        // tab in it.
        val tab = (tapLayout.getChildAt(0) as ViewGroup).getChildAt(i)
        val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
        // Each tab becomes a square of the _6sdp dimension, while the margins below are raw
        // pixels, not dp.
        layoutParams.height = tapLayout.context.resources.getDimensionPixelSize(R.dimen._6sdp)
        layoutParams.width = tapLayout.context.resources.getDimensionPixelSize(R.dimen._6sdp)
        layoutParams.setMargins(0, 12, 4, 24)
        layoutParams.gravity = Gravity.BOTTOM
        tab.requestLayout()
    }
}

fun isApiRunning(result: Result<*>): Boolean {
    // Reports true only while the result's status is LOADING.
    return result.status == Status.LOADING
}
fun getSelectedCountryCode(countryCode : String): CountryCode {
    // Only "+977" maps to NP; every other string, including an empty one, maps to IN.
    return  if(countryCode == "+977") CountryCode.NP else CountryCode.IN
}
fun getCountryCodeFromEnum(countryCode: CountryCode) : String {
    // The when has no else branch, so adding a CountryCode value stops this from compiling until
    // it is mapped.
    return when(countryCode) {
        CountryCode.IN -> "+91"
        CountryCode.NP -> "+977"
    }
}
fun isNepalScooterVin(vin: String): Boolean {
    // Requires at least 13 characters and tests the character at index 12 for 'N' in either case.
    return if (vin.length > 12) {
        vin[12].equals('N', ignoreCase = true).orFalse()
    } else
        false
}

fun getFuelSavedValue(isForNepal: Boolean= false , fuelSavings : String?, fuelSavingsNP : String?) : String {
    var _fuelSavingsNP = fuelSavingsNP
    // Chooses fuelSavingsNP when isForNepal is true and fuelSavings otherwise; a null choice
    // becomes "0".
    if(isForNepal){
         _fuelSavingsNP = fuelSavingsNP
    }else{
        _fuelSavingsNP = fuelSavings
    }
    return _fuelSavingsNP ?: "0"

}
