package com.obbetia.mytickets.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException

/**
 * Paths, names and bytes of the files picked for a ticket reply.
 */
object ImagePathUtil {

    /**
     * The file-system path of a file URI; content URIs have none here, so they give null and the
     * caller falls back to the display name.
     */
    fun getRealPath(context: Context, uri: Uri): String? =
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) uri.path else null

    /**
     * The display name the provider gives for the URI, or the last path segment.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) return cursor.getString(index)
                    }
                }
        }
        return uri.lastPathSegment
    }

    /**
     * Lower-case extension after the last dot, or "" when there is none.
     */
    fun getFileExtension(path: String): String =
        path.substringAfterLast('.', "").lowercase()

    fun getByteArray(context: Context, uri: Uri): ByteArray =
        try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        } catch (e: FileNotFoundException) {
            ByteArray(0)
        } catch (e: SecurityException) {
            ByteArray(0)
        }
}
