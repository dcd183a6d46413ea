/*
 * Stores scooter routes, each a String key mapped to a list of possibly-null LatLng points, by
 * delegating to a kotlinx.serialization map serializer. Writing passes the persistent map to the
 * delegate unchanged. Reading decodes an ordinary map and copies it into a persistent one, so
 * callers always get the immutable type back.
 */
package com.obbetia.common.datastore.serializers

import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.LatLngSerializer

@OptIn(ExperimentalSerializationApi::class)
internal object ScooterRouteSerializer : KSerializer<PersistentMap<String, List<LatLng?>>> {

    /**
     * Elements go through LatLngSerializer wrapped as nullable, so a null point inside a route is
     * written and read back as null instead of failing.
     */
    private val delegate =
        MapSerializer(String.serializer(), ListSerializer(LatLngSerializer.nullable))

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<String, List<LatLng?>>) {
        delegate.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentMap<String, List<LatLng?>> {
        // Copying through a builder gives one immutable map, and an empty encoded map gives an
        // empty one.
        return persistentMapOf<String, List<LatLng?>>().builder().apply {
            putAll(delegate.deserialize(decoder))
        }.build()
    }
}
