/*
 * Handles the camera permission result for an activity and, on denial, shows a dialog whose OK
 * button opens an app-details settings screen. The activity must forward its permission result to
 * onRequestPermissionsResult. Only request code 101 is handled, and only the first grant result is
 * checked.
 */
package com.obbetia.haveanissue.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.obbetia.haveanissue.R

class PermissionsManager(val activity: Activity) : ActivityCompat.OnRequestPermissionsResultCallback {

    fun showPermissionDeniedDialog(message: String) {

        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setPositiveButton("OK") { _, _ ->

                val intents = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // This replaces the ACTION_OPEN_DOCUMENT action set in the constructor, so the
                // intent opens app details settings for the package named in the URI below.
                intents.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", "com.peldedex", null)
                intents.data = uri
                activity.startActivity(intents)

            }
            .setMessage(message)
            .setTitle("Permission required")
            .setCancelable(true)
            .create()
        dialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // 101 is the camera permission request code
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Both branches show the same dialog, passing the permission constant itself as the
            // message text.
            when {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                ) -> {
                    showPermissionDeniedDialog(Manifest.permission.CAMERA)

                }
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                ) -> {
                    showPermissionDeniedDialog(Manifest.permission.CAMERA)
                }
            }
        }
    }
}
