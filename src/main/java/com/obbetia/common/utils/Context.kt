/*
 * Context extensions that show toasts, open the dialer, email, browser, maps and settings screens,
 * share images and find the hosting activity. Both toast overloads post to the main looper and use
 * one file-level reference, so each new toast cancels the one before it. Only the dialer and email
 * launchers catch and log failures to start the activity.
 */
package com.obbetia.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import com.obbetia.designsystem.components.utils.saveBitmap
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.io.FileNotFoundException
import timber.log.Timber

/**
 * Holds the last toast shown from any context so later calls can cancel it; the lint suppression
 * covers the context this keeps alive.
 */
@SuppressLint("StaticFieldLeak")
private var toast: Toast? = null

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posting to the main looper lets callers on background threads show toasts and keeps every
    // read and write of the shared reference on one thread.
    Handler(Looper.getMainLooper()).post {
        toast?.cancel()
        toast = Toast.makeText(this, message, duration)?.also { toast -> toast.show() }
    }
}

fun Context.showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    Handler(Looper.getMainLooper()).post {
        toast?.cancel()
        toast = Toast.makeText(this, message, duration)?.also { toast -> toast.show() }
    }
}


fun Context.launchDialer(contactNumber: String) {
    try {
        val uri = "tel:$contactNumber".toUri()
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    } catch (eSend: Exception) {
        Timber.e(eSend)
    }
}

fun Context.launchEmail(email: String, subject: String) {
    try {
        val uriText = "mailto:$email?subject=${subject}"
        val uri = uriText.toUri()
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        startActivity(intent)
    } catch (eSend: Exception) {
        Timber.e(eSend)
    }
}

@Throws(FileNotFoundException::class)
fun Context.shareBitmapImage(bitmap: ImageBitmap) {
    // When saving returns null, nothing is shared and no error is raised.
    saveBitmap(this, bitmap.asAndroidBitmap())?.let {
        shareImage(it)
    }
}

fun Context.shareImage(imageUri: Uri) {
    val shareIntent = ShareCompat.IntentBuilder(this)
        .setType("image/jpeg")
        .setStream(imageUri)
        .intent

    startActivity(Intent.createChooser(shareIntent, null))

    try {
        imageUri.path?.let {
            // Deletion waits until the process's virtual machine exits, so the file stays
            // available to the app picked in the chooser.
            File(it).deleteOnExit()
        }
    } catch (eSend: Exception) {
        Timber.e(eSend)
    }
}


fun Context.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
}

private const val MAPS_URL = "https://maps.google.com/maps?"

fun Context.createURLAndNavigate(
    origin: LatLng?,
    destination: LatLng?,
    distance: Double = Double.MAX_VALUE
) {
    // Driving directions beyond 1000 m, walking otherwise
    val mode = if (distance > 1000) "d" else "w"
    // With the default distance the mode is always "d"; a 600 m trip gives "w" and a 1500 m trip
    // gives "d".
    val uri =
        "${MAPS_URL}saddr=${origin?.latitude},${origin?.longitude}&daddr=${destination?.latitude},${destination?.longitude}&dirflg=${mode}".toUri()
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK clears any existing
        // task of the handling app before it opens.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
}

@RequiresApi(Build.VERSION_CODES.M)
fun Context.requestBatteryOptimizePermission() {
    val intent = Intent().apply {
        action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        data = Uri.parse("package:${packageName}")
    }
    startActivity(intent)
}

/**
 * Gets the [ComponentActivity] from the @receiver [Context].
 *
 * @throws [IllegalStateException] if there is no [ComponentActivity].
 */
fun Context.getActivity(): ComponentActivity {
    var ctx = this
    // Walks the wrapper chain through baseContext until an activity turns up; a context that is
    // not a wrapper ends the loop and raises the error.
    while (ctx is ContextWrapper) {
        if (ctx is ComponentActivity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    error("Unable to retrieve Activity from the current context")
}
