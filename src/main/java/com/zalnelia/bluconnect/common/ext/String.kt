/*
 * Helpers for hashing, hex encoding and 8-byte Long packing. The JvmName wrappers at the end give
 * some of them static names for Java callers.
 */
package com.zalnelia.bluconnect.common.ext

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/*
   Extension to convert String to SHA-1
 */
fun String.sha1(): String {
    // Each of the 20 digest bytes becomes two hex digits, so the result always has 40 characters.
    val bytes = MessageDigest.getInstance("SHA-1").digest(this.toByteArray())
    return bytes.joinToString("") {
        "%02X".format(it)
    }.uppercase(Locale.ROOT)
}

/*
  Extension to convert HexString to ByteArray
 */
fun String.hexStringToByteArray(): ByteArray {
    // An odd last character is ignored, and a non-hex pair throws. For example, "0aFF" gives 10
    // and -1.
    val len = this.length / 2
    val data = ByteArray(len)
    for (i in 0 until len) {
        val index = i * 2
        data[i] = Integer.parseInt(substring(index, index + 2), 16).toByte()
    }
    return data
}

/*
  Extension property to convert string to MD5
  */
val String.md5: String
    get() {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
        // BigInteger drops leading zeros, so the lowercase result can have fewer than 32
        // characters.
        return BigInteger(1, bytes).toString(16)
    }

val Int.hexString: String
    get() = String.format("%02x", this).uppercase(Locale.ROOT)

fun String.asciiToHex(): String {
    val ch = this.toCharArray()
    val builder = StringBuilder("")

    for (c in ch) {
        val i = c.code
        // Chars above 255 give more than two digits, and "hi" gives "6869".
        builder.append(String.format("%02x", i))
    }
    return builder.toString().uppercase(Locale.ROOT)
}

fun String.hexToAscii(): String {
    val builder = StringBuilder("")

    var i = 0
    while (i < this.length) {
        // An odd length makes the last substring run past the end and throw.
        val p = substring(i, i + 2).toInt(16)
        builder.append(p.toChar())
        i += 2
    }

    // The decoded text is returned as is, so "hi" encoded and decoded comes back as "hi".
    return builder.toString()
}

fun ByteArray.byteToHexString(): String {
    val builder = StringBuilder(this.size * 2)
    for (byte in this){
        // A negative byte prints as its unsigned form, so -1 gives "ff".
        builder.append(String.format("%02x",byte))
    }
    return builder.toString().uppercase(Locale.ROOT)
}

fun Long.toBytes():ByteArray{
    val bytes = ByteArray(8)
    var tmp = this
    // Fills from index 7 down, so 1L gives seven zero bytes then 1, the same order as toByteArray.
    for (i in 7 downTo 0){
        bytes[i] = (tmp and 0xFF).toByte()
        tmp = tmp shr 8
    }
    return bytes
}

/**
 * Reads the first 8 bytes of b, with b[0] ending up as the most significant byte.
 */
fun ByteArray.toLong(b:ByteArray):Long{
    var output: Long = 0
    for (i in 0..7) {
        output = output shl java.lang.Byte.SIZE
        output = output or (b[i].toLong() and 0xFF)
    }
    return output
}

/**
 * The distinct names avoid clashes such as getMd5(String), which both md5's getter and this
 * function would otherwise compile to.
 */
@JvmName("md5Of")
fun String.getMd5(): String = md5

@JvmName("hexStringOf")
fun Int.getHexString(): String = hexString

@JvmName("byteArrayToHexString")
fun byteToHexString(data: ByteArray): String = data.byteToHexString()

@JvmName("hexToByteArray")
fun hexStringToByteArray(hex: String): ByteArray = hex.hexStringToByteArray()

@JvmName("sha1Of")
fun sha1(text: String): String = text.sha1()

@JvmName("md5OfText")
fun getMd5(text: String): String = text.md5
