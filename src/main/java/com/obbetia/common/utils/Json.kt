/*
 * Builds one lazily created kotlinx Json instance and helpers that read a raw Android resource as
 * UTF-8 text and decode it into a reified type. Decoding looks up the serializer through that
 * instance's module, so contextual Bitmap and LatLng fields use the registered serializers. The
 * two decoding helpers differ only in threading: one suspends and runs on the Default dispatcher,
 * the other blocks its caller.
 */
package com.obbetia.common.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.RawRes
import com.obbetia.common.datastore.serializers.BitmapSerializer
import com.google.android.gms.maps.model.LatLng
import java.io.InputStreamReader
import kotlin.io.buffered
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import unnamed.LatLngSerializer

/**
 * Created on first access and then shared by every helper below; unknown keys are skipped on
 * decode and default values are still written on encode.
 */
val json by lazy {
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        allowStructuredMapKeys = true
        useAlternativeNames = false
        encodeDefaults = true
        serializersModule = SerializersModule {
            contextual(Bitmap::class, BitmapSerializer)
            contextual(LatLng::class, LatLngSerializer)
        }
    }
}

suspend inline fun <reified T> Context.readRawJsonAsync(@RawRes rawResId: Int): T = withContext(Dispatchers.Default) {
    val stream = this@readRawJsonAsync.resources.openRawResource(rawResId)
    val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
    json.decodeFromString(json.serializersModule.serializer(), text)
}

inline fun <reified T> Context.readRawJson(@RawRes rawResId: Int): T {
    val stream = this.resources.openRawResource(rawResId)
    val text = InputStreamReader(stream, Charsets.UTF_8).buffered().readText()
    return json.decodeFromString(json.serializersModule.serializer(), text)
}

fun Context.readJsonFile(@RawRes resourceId: Int): String {
    val inputStream = resources.openRawResource(resourceId)
    // use closes the reader even when reading throws, and the raw text is returned without
    // decoding.
    return inputStream.bufferedReader().use { it.readText() }
}

/** The shared [json] instance, for callers that fetch it through a function. */
@JvmName("jsonInstance")
fun getJson(): Json = json
