/*
 * Converts between string lists and byte arrays made of DataOutputStream writeUTF records, each a
 * two-byte length followed by modified UTF-8. createByteArray writes one record per element and
 * then an "EndOFMessage" record. getStringListFromByteArray reads records until the bytes run out,
 * so that marker comes back as the last list element.
 */
package com.obbetia.appbrewery.blueberry.utilities

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

fun ByteArray.getStringListFromByteArray(): ArrayList<String> {
    val list = ArrayList<String>()

    val byteArrayInputStream = ByteArrayInputStream(this)
    val dataInputStream = DataInputStream(byteArrayInputStream)
    try {
        // A truncated record throws; it is logged, and the records read so far are still returned.
        while (dataInputStream.available() > 0) {
            list.add(dataInputStream.readUTF())
        }
    }catch (e:Exception){
        e.message?.let { Logger.error(it) }
    }

    return list
}


fun ByteArray.toHexString(): String {
    // Masking maps negative bytes into 0..255, e.g. -1 becomes "ff", and padding turns 10 into
    // "0a".
    return joinToString("") { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }
}

fun ArrayList<*>.createByteArray() : ByteArray {
    val bytes : ByteArray

    val byteArrayOutputStream = ByteArrayOutputStream()
    val dataOutputStream = DataOutputStream(byteArrayOutputStream)

    for (stuff in this) {
        Log.e("_ma:ByteArray : ", "" + stuff)
        // Null elements are skipped, so reading back yields fewer items.
        if (stuff != null) {
            try {
                // An element whose encoding exceeds 65535 bytes throws here, and only that element
                // is dropped.
                dataOutputStream.writeUTF(stuff.toString())
            }catch (ex:Exception){
                Logger.error("Array list conversation "+ex.message)
            }
        }
    }

    try {
        dataOutputStream.writeUTF("EndOFMessage")
    } catch (e: Exception) {
        Logger.error("_ma:utf_failedDOS ${e.message}")
    }

    Log.e("_ma:bytes", byteArrayOutputStream.toString())
    bytes = byteArrayOutputStream.toByteArray()
    return bytes
}
