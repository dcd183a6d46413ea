/*
 * Opens the URI as an ACTION_VIEW intent limited to this package, reusing an existing target
 * activity.
 */
package com.peldedex.ui.main

import android.content.Intent
import android.net.Uri

fun MainActivity.openDeepLink(deepLink: Uri) {
    Intent(Intent.ACTION_VIEW, deepLink).also {
        it.`package` = packageName
        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
    }.let(::startActivity)
}
