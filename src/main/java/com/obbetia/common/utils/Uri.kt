package com.obbetia.common.utils

import android.content.Context
import android.net.Uri

/** True when the URI carries a query string. */
fun Uri.hasQueryParams(): Boolean = !query.isNullOrEmpty()

/** Whole content of a content URI; empty when it cannot be opened. */
fun getByteArray(uri: Uri, context: Context): ByteArray =
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
