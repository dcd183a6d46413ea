/*
 * Lets a PersistentList of BasicScooterInfo be serialized exactly like an ordinary list. Writing
 * and the descriptor come straight from a standard list serializer. Reading decodes a plain List
 * first and then copies it into a persistent list, so either type reads the same stored data.
 */
package com.obbetia.common.datastore.serializers

import com.obbetia.common.datastore.models.BasicScooterInfo
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BasicScooterInfoListSerializer : KSerializer<PersistentList<BasicScooterInfo>> {
    private val delegate = ListSerializer(BasicScooterInfo.serializer())
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentList<BasicScooterInfo>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<BasicScooterInfo> {
        val list = delegate.deserialize(decoder)
        // Starting from an empty persistent list and adding every element keeps the decoded order
        // and any duplicates.
        return persistentListOf<BasicScooterInfo>().builder().let { builder ->
            builder.addAll(list)
            builder
        }.build()
    }
}
