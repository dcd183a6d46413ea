package unnamed

import com.obbetia.maps.AtherMarkerIcon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a marker icon by its default drawable id, like AtherMarkerIconAdapter does for Gson; an
 * unknown id reads back as the pin.
 */
object AtherMarkerIconSerializer : KSerializer<AtherMarkerIcon> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AtherMarkerIcon", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AtherMarkerIcon) {
        encoder.encodeInt(value.defaultResId)
    }

    override fun deserialize(decoder: Decoder): AtherMarkerIcon =
        AtherMarkerIcon.findIconByResId(decoder.decodeInt()) ?: AtherMarkerIcon.Pin
}
