/*
 * Abstraction for starting a file download from a URL and getting back the id of the queued
 * download.
 */
package com.midetia.scancharge.view.ui.utils.downloadmanager

interface Downloader {
    fun downloadFile(url: String): Long
}
