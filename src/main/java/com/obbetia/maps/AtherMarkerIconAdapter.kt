/*
 * Converts marker icons to and from Gson JSON. Writing uses a separate plain Gson instance.
 * Reading keeps only the default drawable id and maps it back to a singleton icon.
 */
package com.obbetia.maps

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AtherMarkerIconAdapter : JsonSerializer<AtherMarkerIcon>, JsonDeserializer<AtherMarkerIcon> {
    private val gson: Gson by lazy { Gson() }

    override fun serialize(
        src: AtherMarkerIcon?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement = gson.toJsonTree(src)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?,
    ): AtherMarkerIcon {
        // Only defaultResId is read, so other stored fields such as zIndex are ignored on the way
        // back in.
        val resId = json.asJsonObject.get("defaultResId").asInt
        // If the id matches no icon, for example after a drawable is renamed, the result falls
        // back to Pin instead of null.
        return AtherMarkerIcon.findIconByResId(resId) ?: AtherMarkerIcon.Pin
    }
}
