/*
 * Serializes a map from String keys to lists of TripLocation, with TripLocation's generated
 * serializer handling each element. Encoding hands the persistent map straight to a plain map
 * serializer. Decoding reads a regular map first and then copies it into a PersistentMap, because
 * the delegate can only produce a plain Map.
 */
package com.obbetia.common.datastore.serializers

import com.obbetia.common.datastore.models.TripLocation
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TripLocationsSerializer : KSerializer<PersistentMap<String, List<TripLocation>>> {

    /**
     * The list order from the stored data is kept as decoded, and each entry's list is copied into
     * the result as is.
     */
    private val delegate =
        MapSerializer(String.serializer(), ListSerializer(TripLocation.serializer()))

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, List<TripLocation>>) {
        delegate.serialize(encoder, value)
    }

    /**
     * Without this copy the decoded value would be a plain Map and would not match the declared
     * return type.
     */
    override fun deserialize(decoder: Decoder): PersistentMap<String, List<TripLocation>> {
        return persistentMapOf<String, List<TripLocation>>().builder().apply {
            putAll(delegate.deserialize(decoder))
        }.build()
    }
}
