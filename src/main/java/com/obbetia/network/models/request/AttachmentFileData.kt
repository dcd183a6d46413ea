/*
 * Describes an attachment by path, name, content URI and size, and turns it into an OkHttp request
 * body. The extension chooses the MIME type, and a file on disk is sent directly from its path.
 */
package com.obbetia.network.models.request

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.obbetia.common.utils.extension
import com.obbetia.common.utils.getByteArray
import com.obbetia.common.utils.isNullLike

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class AttachmentFileData(
    var filePath: String = "",
    var name: String,
    val fileUri: Uri = Uri.EMPTY,
    var fileSize: Long
) {
    fun toRequestBody(context: Context): RequestBody {
        // The extension comes from the path unless it is null-like, otherwise from the name; for
        // example, a path of "/x/a.jpg" gives "jpg".
        val extension = (if (!filePath.isNullLike()) filePath else name).extension()
        // An unknown extension yields a null MIME type, so the body then carries no media type.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (extension != "pdf" && !filePath.isNullLike()) {
            File(filePath).asRequestBody(mimeType?.toMediaTypeOrNull())
        } else {
            // PDFs and entries without a usable path are read through the content URI
            val byteArray = getByteArray(fileUri, context)
            byteArray.toRequestBody(mimeType?.toMediaTypeOrNull(), 0, byteArray.size)
        }
    }
}
