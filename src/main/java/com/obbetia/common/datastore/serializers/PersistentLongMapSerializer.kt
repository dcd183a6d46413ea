/*
 * Serializes a PersistentMap from String to Long in the same shape as a plain map of those types,
 * delegating writing and the descriptor to a standard map serializer. Decoded maps are rebuilt as
 * persistent maps.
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

object PersistentLongMapSerializer : KSerializer<PersistentMap<String, Long>> {
    private val delegate = MapSerializer(String.serializer(), Long.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, Long>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<String, Long> {
        val map = delegate.deserialize(decoder)
        // Copies every decoded entry into an empty persistent builder, so keys and values match
        // the stored map.
        return persistentMapOf<String, Long>().builder().let { builder ->
            builder.putAll(map)
            builder
        }.build()
    }
}
