/*
 * Serializes a PersistentMap from String keys to CachedTrip through a standard map serializer, so
 * the encoded form and descriptor match a plain Map of those types. On read, the decoded ordinary
 * map is copied into a persistent map.
 */
package com.obbetia.common.datastore.serializers

import com.obbetia.common.datastore.models.CachedTrip
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CachedTripSerializer : KSerializer<PersistentMap<String, CachedTrip>> {
    private val delegate = MapSerializer(String.serializer(), CachedTrip.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, CachedTrip>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<String, CachedTrip> {
        val map = delegate.deserialize(decoder)
        // If the input repeats a key, the delegate's map keeps one entry for it, so the copy holds
        // one entry too.
        return persistentMapOf<String, CachedTrip>().builder().let { builder ->
            builder.putAll(map)
            builder
        }.build()
    }
}
