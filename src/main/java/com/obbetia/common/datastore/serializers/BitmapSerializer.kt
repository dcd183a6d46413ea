/*
 * Stores a Bitmap as a single string. serialize compresses it to PNG and Base64-encodes the bytes,
 * and deserialize undoes both steps in reverse order. The descriptor declares a primitive string
 * so formats treat the value as text.
 */
package com.obbetia.common.datastore.serializers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BitmapSerializer : KSerializer<Bitmap> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Bitmap", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Bitmap) {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output.
        value.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // Base64.DEFAULT inserts line breaks, and decoding with the same flag accepts them.
        val encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        encoder.encodeString(encoded)
    }

    override fun deserialize(decoder: Decoder): Bitmap {
        val encoded = decoder.decodeString()
        // Text that is not valid Base64 makes this call throw IllegalArgumentException.
        val decodedBytes = Base64.decode(encoded, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
