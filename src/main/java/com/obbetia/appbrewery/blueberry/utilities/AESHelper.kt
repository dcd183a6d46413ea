package com.obbetia.appbrewery.blueberry.utilities

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESHelper {

    fun encrypt(textToEncrypt: String): String {
        val urlFirstPart = "https://app.scooter-maker.example/bluetooth/scan/"
        val keyBytes = "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8)
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        val ivParameterSpec = IvParameterSpec("AES_IV__16_BYTES".toByteArray(Charsets.UTF_8))
        val plainTextBytes: ByteArray = textToEncrypt.toByteArray(Charsets.UTF_8)
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        var encryptedValue = Base64.encodeToString(cipher.doFinal(plainTextBytes), Base64.DEFAULT)
        encryptedValue = urlFirstPart + encryptedValue
        return encryptedValue
    }

    fun decrypt(encryptedText: String): String {
        val cipherText: ByteArray = Base64.decode(encryptedText, Base64.DEFAULT)
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        cipher.init(Cipher.DECRYPT_MODE, generateSecretKey(), generateIV())
        return cipher.doFinal(cipherText).toString(Charsets.UTF_8)
    }

    fun encryptToken(textToEncrypt: String): String {
        val plainTextBytes: ByteArray = textToEncrypt.toByteArray(Charsets.UTF_8)
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, generateSecretKey(), generateIV())
        return Base64.encodeToString(cipher.doFinal(plainTextBytes), Base64.DEFAULT).substring(4,15)
    }

    private fun generateSecretKey(): SecretKeySpec {
        return SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
    }

    private fun generateIV(): IvParameterSpec {
        return IvParameterSpec("AES_IV__16_BYTES".toByteArray())
    }

}
