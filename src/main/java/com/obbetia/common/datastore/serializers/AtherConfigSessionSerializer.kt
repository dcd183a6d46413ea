/*
 * A DataStore serializer that stores an AtherConfigData as UTF-8 JSON text through the shared json
 * instance. Reads fall back to a freshly built default value when the stored text cannot be
 * decoded.
 */
package com.obbetia.common.datastore.serializers

import androidx.datastore.core.Serializer
import com.obbetia.common.datastore.models.AtherConfigData
import com.obbetia.common.utils.json
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException

class AtherConfigSessionSerializer : Serializer<AtherConfigData> {
    override val defaultValue: AtherConfigData
        get() = AtherConfigData()

    override suspend fun readFrom(input: InputStream): AtherConfigData {
        return try {
            json.decodeFromString(
                AtherConfigData.serializer(), input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            // A SerializationException from malformed or mismatched text yields the default
            // instead of failing the read. Other exceptions, such as I/O errors from readBytes,
            // still propagate.
            serialization.printStackTrace()
            defaultValue
        }
    }

    /**
     * Writes the whole value each time, with no framing, so readFrom must consume the entire
     * stream.
     */
    override suspend fun writeTo(t: AtherConfigData, output: OutputStream) {
        output.write(
            json.encodeToString(AtherConfigData.serializer(), t).encodeToByteArray()
        )
    }
}
