/*
 * Lets a PersistentList of HaloInfo be encoded and decoded exactly like an ordinary list of
 * HaloInfo. Writing and the descriptor are taken from a standard list serializer. Reading decodes
 * a plain list and copies it into a persistent one.
 */
package com.obbetia.common.datastore.serializers

import com.obbetia.common.datastore.models.HaloInfo
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HaloInfoListSerializer : KSerializer<PersistentList<HaloInfo>> {
    private val delegate = ListSerializer(HaloInfo.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentList<HaloInfo>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<HaloInfo> {
        val list = delegate.deserialize(decoder)
        // Adding to an empty builder keeps element order and duplicates. An empty input yields an
        // empty persistent list.
        return persistentListOf<HaloInfo>().builder().let { builder ->
            builder.addAll(list)
            builder
        }.build()
    }
}
