/*
 * Lets kotlinx.serialization read and write a PersistentMap<String, String> by handing the work to
 * a plain String-to-String map serializer. Encoding passes the map straight through because a
 * PersistentMap is already a Map, and decoding reads an ordinary map and copies it into a
 * persistent one.
 */
package com.obbetia.common.datastore.serializers

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PersistentStringMapSerializer  : KSerializer<PersistentMap<String, String>> {

    private val delegate = MapSerializer(String.serializer(), String.serializer())

    /**
     * Reusing the delegate's descriptor makes the stored shape identical to a plain Map<String,
     * String>.
     */
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, String>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<String, String> {
        // The builder takes every decoded entry in one putAll, and an empty encoded map yields an
        // empty persistent map.
        return persistentMapOf<String, String>().builder().apply {
            putAll(delegate.deserialize(decoder))
        }.build()
    }
}
