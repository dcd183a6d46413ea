/*
 * Serializes a PersistentMap from FeatureList to FeatureStatus through a standard map serializer
 * built from the generated serializers of both types. Stored data therefore looks like a plain map
 * of those types. Reading decodes an ordinary map first and then rebuilds it as a persistent map.
 */
package com.obbetia.common.datastore.serializers

import com.obbetia.common.datastore.models.FeatureList
import com.obbetia.common.datastore.models.FeatureStatus
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeatureStatusMapSerializer : KSerializer<PersistentMap<FeatureList, FeatureStatus>> {
    /**
     * Keys go through FeatureList's own serializer, so their encoded form depends on that type.
     */
    private val delegate =
        MapSerializer(keySerializer = FeatureList.serializer(), valueSerializer = FeatureStatus.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<FeatureList, FeatureStatus>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<FeatureList, FeatureStatus> {
        val map = delegate.deserialize(decoder)
        // Copies every decoded entry into an empty persistent builder, so the result holds the
        // same pairs.
        return persistentMapOf<FeatureList, FeatureStatus>().builder().let { builder ->
            builder.putAll(map)
            builder
        }.build()
    }
}
