/*
 * Builds a chooser intent for picking files, with an ACTION_GET_CONTENT request as the main target
 * and an ACTION_PICK request offered as an extra initial choice. Before the chooser is built, the
 * pick request is pinned to the activity of one specific package when that package can resolve it.
 * Nothing is kept between calls.
 */
package com.obbetia.home.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

fun getFilePickerIntent(context: Context, mimeTypes: Array<String>): Intent {
    var pickIntent = Intent(Intent.ACTION_PICK)
    pickIntent.setType("image/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    val pm = context.packageManager
    val list = pm.queryIntentActivities(pickIntent, 0)
    var chooserIntent: Intent? = null
    for (i in list.indices) {
        if (list[i] != null) {
            val pkgName = list[i].activityInfo.packageName
            if ("com.google.android.apps.photos" == pkgName) {
                val className = list[i].activityInfo.name // activity name
                // If that package lists several matching activities, the last one in the list
                // becomes the component.
                pickIntent.component = ComponentName(pkgName, className)
            }
        }
    }
    val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = if (mimeTypes.size == 1) mimeTypes[0] else "image/*"
        if (mimeTypes.isNotEmpty()) {
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }
    val title = ""
    chooserIntent = Intent.createChooser(getContentIntent, title)
    // This puts the pick request beside the get-content targets in the same chooser.
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
    return chooserIntent
}
