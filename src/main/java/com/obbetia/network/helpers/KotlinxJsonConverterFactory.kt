package com.obbetia.network.helpers

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter for the @Serializable request and response models, through the given [json].
 * OkHttp bodies (RequestBody, MultipartBody, ResponseBody) are left to Retrofit's built-in handling.
 */
class KotlinxJsonConverterFactory(private val json: Json) : Converter.Factory() {

    private val mediaType = "application/json; charset=UTF-8".toMediaType()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        if (type == ResponseBody::class.java) return null
        val serializer = json.serializersModule.serializer(type)
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        if (type is Class<*> && RequestBody::class.java.isAssignableFrom(type)) return null
        val serializer = json.serializersModule.serializer(type)
        @Suppress("UNCHECKED_CAST")
        val nullableSerializer = serializer as kotlinx.serialization.KSerializer<Any?>
        return Converter<Any?, RequestBody> { value -> json.encodeToString(nullableSerializer, value).toRequestBody(mediaType) }
    }
}
