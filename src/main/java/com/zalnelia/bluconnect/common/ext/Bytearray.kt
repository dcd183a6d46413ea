/*
 * Gzip-compresses and decompresses byte arrays in memory. Output of compress fed to decompress
 * gives the original bytes back.
 */
package com.zalnelia.bluconnect.common.ext

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@Throws(IOException::class)
fun ByteArray.compress() : ByteArray {

    val byteArrayOutputStream = ByteArrayOutputStream(this.size)
    val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
    gzipOutputStream.write(this)
    // close finishes the gzip stream and writes its trailer, so the buffer is read only after it.
    gzipOutputStream.close()

    return byteArrayOutputStream.toByteArray()

}

@Throws(IOException::class)
fun ByteArray.decompress(): ByteArray {

    val byteArrayInputStream = ByteArrayInputStream(this)
    val gzipInputStream = GZIPInputStream(byteArrayInputStream)
    val byteArrayOutputStream = ByteArrayOutputStream()

    var data = ByteArray(10*1024)
    var numBytesRead: Int
    // Reads in 10 KiB chunks until read returns -1 at end of stream. Input that is not valid gzip
    // throws IOException.
    while (gzipInputStream.read(data).also { numBytesRead = it } > 0) {
        byteArrayOutputStream.write(data, 0, numBytesRead)
    }

    return byteArrayOutputStream.toByteArray()
}
