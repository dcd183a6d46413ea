/*
 * Queues a PDF download through the Android DownloadManager and names the file after today's local
 * date. If earlier downloads with that name finished successfully, the new file gets a number
 * instead of clashing with them. The request carries an Authorization header built from
 * DataStoreObj.cbToken. downloadFile returns the id that DownloadManager assigns, which can be
 * used to track the download.
 */
package com.midetia.scancharge.view.ui.utils.downloadmanager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.midetia.sharedmodule.data.local.datastore.DataStoreObj

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class AtherDownloadManager(
    val context: Context
) : Downloader {

    private val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun downloadFile(url: String): Long {
        val localDateTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())

        // Day and month are zero-padded, so day 5 of month 3 gives "05-03-" followed by the
        // four-digit year.
        val formattedDate = "${localDateTime.dayOfMonth.toString().padStart(2, '0')}-${localDateTime.monthNumber.toString().padStart(2, '0')}-${localDateTime.year}"

        var fileName ="Ather_Invoice_$formattedDate"
        // Count finished downloads of today's invoice so the new file gets a distinct name
        val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        val cursor = downloadManager.query(query)
        var count=0

        try {
            if (cursor.moveToFirst()) {
                do {
                    val title = cursor
                        .getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE))
                    // Matching is by substring, so numbered copies also count. With the plain file
                    // and a " (1)" copy already present, count is 2 and the new name ends in "
                    // (2).pdf".
                    if (title.contains(fileName)) {
                        count++
                    }
                } while (cursor.moveToNext())
            }
        }catch (e:Exception){
            // A failed cursor read is logged and not rethrown, and whatever count was reached up
            // to that point still decides the name.
            logNonFatalErrorsCrashlytics(exception = e)
        }
        cursor.close()

        if(count>0)
            fileName+=" ($count).pdf"
        else
            fileName+=".pdf"

        val request = DownloadManager.Request(Uri.parse(url))
            .addRequestHeader("Authorization", "Bearer ${DataStoreObj.cbToken}")
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        // enqueue returns at once; the transfer itself runs in the system service.
        return downloadManager.enqueue(request)
    }
}
