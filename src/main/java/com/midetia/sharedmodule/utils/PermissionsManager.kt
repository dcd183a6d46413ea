package com.midetia.sharedmodule.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.midetia.sharedmodule.R

/**
 * Explains a denied permission and offers the app's settings page, where it can be granted.
 */
class PermissionsManager(val activity: Activity) {

    fun showPermissionDeniedDialog(message: String) {
        AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .setMessage(message)
            .setCancelable(true)
            .create()
            .show()
    }
}
