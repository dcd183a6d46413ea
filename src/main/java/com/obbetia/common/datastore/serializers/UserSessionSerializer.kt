/*
 * Reads and writes the user session for an Androidx DataStore as UTF-8 JSON using the shared json
 * instance. A stored value that fails to parse is replaced with a fresh default session instead of
 * failing the read.
 */
package com.obbetia.common.datastore.serializers

import androidx.datastore.core.Serializer
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.utils.json
import kotlinx.serialization.SerializationException
import java.io.InputStream
import java.io.OutputStream

class UserSessionSerializer : Serializer<UserSession> {

    /**
     * A getter, so each access builds a new UserSession rather than reusing one instance.
     */
    override val defaultValue: UserSession
        get() = UserSession()


    override suspend fun readFrom(input: InputStream): UserSession {
        return try {
            // The whole stream is read into memory and decoded as UTF-8 before parsing.
            json.decodeFromString(
                deserializer = UserSession.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            e.printStackTrace()
            // Only SerializationException is caught here, and I/O errors still reach the caller.
            defaultValue
        }
    }

    override suspend fun writeTo(t: UserSession, output: OutputStream) {
        // Writes the full JSON text as UTF-8 bytes in one call.
        return output.write(
            json.encodeToString(
                serializer = UserSession.serializer(),
                value = t
            ).encodeToByteArray()
        )
    }
}
