/*
 * Handles results for permission request code 101. When the first result is not granted, it shows
 * a dialog whose OK button opens the app-details settings screen for the package named in the Uri.
 * The given activity hosts the dialog and starts the settings intent. Results reach this class
 * only when the activity forwards them to onRequestPermissionsResult.
 */
package com.obbetia.vehicleservice.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.obbetia.vehicleservice.R

class PermissionsManager(val activity: Activity):ActivityCompat.OnRequestPermissionsResultCallback {

    fun showPermissionDeniedDialog(message: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        builder.setPositiveButton("OK"){
                _,_->
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // Replacing the action makes the intent open app-details settings rather than a
            // document picker.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", "com.peldedex", null)
            intent.data = uri
            activity.startActivity(intent)
        }.setMessage(message).setTitle("Permission required").setCancelable(true)

        val dialog = builder.create()
        dialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == 101) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other first value counts as a denial.
            // An empty array, as from an interrupted request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // The dialog message passed here is the CAMERA permission name string.
                    showPermissionDeniedDialog(Manifest.permission.CAMERA)
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    showPermissionDeniedDialog(Manifest.permission.CAMERA)
                }

            }
        }
    }
}
