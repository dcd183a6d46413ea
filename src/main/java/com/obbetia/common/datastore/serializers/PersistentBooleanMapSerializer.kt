/*
 * Serializes a PersistentMap from String to Boolean as a plain string-to-boolean map through a
 * standard map serializer. It converts the decoded map into a persistent map on read.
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

/**
 * This is a class, not an object, so each instance builds its own delegate serializer.
 */
class PersistentBooleanMapSerializer : KSerializer<PersistentMap<String, Boolean>> {
    private val delegate = MapSerializer(String.serializer(), Boolean.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, Boolean>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<String, Boolean> {
        val map = delegate.deserialize(decoder)
        // Every decoded entry is copied into an empty builder. An empty stored map gives an empty
        // persistent map.
        return persistentMapOf<String, Boolean>().builder().let { builder ->
            builder.putAll(map)
            builder
        }.build()
    }
}
