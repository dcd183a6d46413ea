/*
 * Handles firmware binaries on device storage. It reads raw resources or content URIs into byte
 * arrays, copies files into an app-specific external directory, and writes byte arrays into cache
 * files. Lookups and download targets both resolve under an "updates" folder that getRootPath
 * creates on demand, while saveBinary writes to a separate OTA_BINARY_DIRECTORY with a ".bin"
 * suffix. Write failures are logged through Timber, wrapped in BluArmorException, rather than
 * thrown. The companion offers variants that take a Context, so they work without an injected
 * instance.
 */
package com.zalnelia.bluconnect.data.repository.local.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.zalnelia.bluconnect.common.exception.BluArmorException
import com.zalnelia.bluconnect.di.scope.AppScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import timber.log.Timber

@AppScope
class OtaFile @Inject constructor(
    private val context: Context
) {

    companion object {

        private const val OTA_BINARY_DIRECTORY = "bluconnect_ota"

        /**
         * Builds an android.resource URI from the package name and resource id and copies the
         * stream in 2048-byte chunks until read returns -1. A null stream from the resolver hits
         * the elvis break at once and yields an empty array.
         */
        fun getBinary(context: Context, rawFileId: Int): ByteArray {
            val imageUri = Uri.parse("android.resource://${context.packageName}/$rawFileId")

            val inputStream = context.contentResolver.openInputStream(imageUri)
            val byteBuffer = ByteArrayOutputStream()
            val buffer = ByteArray(2048)
            var len: Int

            while (true) {
                len = (inputStream?.read(buffer) ?: break)
                if (len == -1) {
                    break
                }
                byteBuffer.write(buffer, 0, len)
            }

            return byteBuffer.toByteArray()
        }

        /**
         * Writes bytes only while external storage is mounted, even though the target is in the
         * cache dir. Otherwise the file is not written but its path is still returned.
         */
        fun saveBinaryInCache(context: Context, bytes: ByteArray, fileName: String): String {
            val file = File(context.cacheDir, fileName)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val outputStream = FileOutputStream(file)
                try {
                    outputStream.write(bytes)
                } catch (exception: Exception) {
                    Timber.e(BluArmorException(exception))
                } finally {
                    outputStream.close()
                }
            }

            file.deleteOnExit()
            return file.path
        }

    }

    /**
     * Returns the whole file from the updates folder, or null when it is absent; use closes the
     * stream.
     */
    fun getOtaBinary(fileName: String): ByteArray? {
        val file = File(getRootPath(), fileName)
        return if (file.exists()) {
            FileInputStream(file).use(InputStream::readBytes)
        } else null
    }

    /**
     * Only resolves the path under updates without creating the file, so a download lands where
     * getOtaBinary later reads.
     */
    fun fetchFileToDownload(fileName: String): File {
        return File(getRootPath(), fileName)
    }

    private fun getRootPath(): File {

        // If getExternalFilesDir returns null, the parent is null and File treats "updates" as a
        // relative path.
        val dir = File(context.getExternalFilesDir(null)?.absolutePath, "updates")

        if (!dir.exists()) {
            dir.mkdirs()
        }

        return dir
    }

    /**
     * Copies the file into the binary directory as fileName plus ".bin", so "fw" becomes "fw.bin".
     * The copy transfers source.size() bytes from offset 0 over the file channels and is skipped
     * entirely when storage is not mounted.
     */
    fun saveBinary(file: File, fileName: String) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = File(
                context.getExternalFilesDir(null)?.absolutePath,
                OTA_BINARY_DIRECTORY
            )

            if (!dir.exists()) {
                dir.mkdirs()
            }

            val destFile = File(dir, "$fileName.bin")
            val sourceStream = FileInputStream(file)
            val destStream = FileOutputStream(destFile)

            try {
                val source = sourceStream.channel
                val destination = destStream.channel
                source.transferTo(0, source.size(), destination)

            } catch (exception: Exception) {
                Timber.e(BluArmorException(exception))
            } finally {
                // Closing the streams also closes the channels taken from them.
                sourceStream.close()
                destStream.close()
            }
        }
    }

    fun saveBinaryInCache(bytes: ByteArray): String {
        // A random UUID name keeps successive calls from overwriting each other's cache files.
        val file = File(context.cacheDir, "${UUID.randomUUID()}.zip")
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val outputStream = FileOutputStream(file)
            try {
                outputStream.write(bytes)
            } catch (exception: Exception) {
                Timber.e(BluArmorException(exception))
            } finally {
                outputStream.close()
            }
        }

        file.deleteOnExit()

        return file.path
    }

    fun getBinary(rawFileId: Int): ByteArray {
        val imageUri = Uri.parse("android.resource://${context.packageName}/$rawFileId")

        return getBinary(imageUri)
    }

    fun getBinary(uri: Uri): ByteArray {
        val inputStream = context.contentResolver.openInputStream(uri)
        val byteBuffer = ByteArrayOutputStream()
        val buffer = ByteArray(2048)
        var len: Int

        while (true) {
            len = (inputStream?.read(buffer) ?: break)
            if (len == -1) {
                break
            }
            byteBuffer.write(buffer, 0, len)
        }

        return byteBuffer.toByteArray()
    }

    fun checkIfFileExist(file: File): Boolean {
        return file.exists()
    }

    /**
     * The anchored pattern must match the whole string. Group 2 needs two word characters then two
     * digits ("sx20"), and group 3 needs a version whose parts have 1–2, 1–2 and 1–3 digits
     * ("0.0.1"). The result is only logged.
     */
    fun extractVersionCode() {

        val inputString = "bluarmor_sx20_ota_0.0.1"
        val pattern = "^(bluarmor)_(\\w{2}\\d{2})_ota_(\\d{1,2}\\.\\d{1,2}\\.\\d{1,3})$".toRegex()

        val result = pattern.findAll(inputString)
            .map { it.value }

        Timber.e(result.toString())

    }

    /**
     * Turns an IOException from nextEntry into null, so a read loop stops the same way on a read
     * error as at the end of the archive.
     */
    private fun ZipInputStream.getNextEntryOrNull(): ZipEntry? {
        return try {
            this.nextEntry
        } catch (e: IOException) {
            null
        }
    }
}
