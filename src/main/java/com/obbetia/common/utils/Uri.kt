package com.obbetia.common.utils

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException

/** True when the URI carries a query string. */
fun Uri.hasQueryParams(): Boolean = !query.isNullOrEmpty()

/** Whole content of a content URI; empty when it cannot be opened. */
fun getByteArray(uri: Uri, context: Context): ByteArray =
    try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
    } catch (e: FileNotFoundException) {
        ByteArray(0)
    } catch (e: SecurityException) {
        ByteArray(0)
    }
