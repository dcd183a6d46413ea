/*
 * Shared helpers: a pretty-printing Gson, extensions naming any object by class and hex hash code,
 * and factories building Hashids encoders with fixed salts, minimum lengths and alphabets. Each
 * property getter calls its factory, so every read yields a new instance.
 */
package com.zalnelia.bluconnect.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val DefaultGson: Gson = GsonBuilder().setPrettyPrinting().create()

/**
 * The hash code is written in hex, so a hash of 255 on class Foo gives "Foo(ff)".
 */
val Any.SimpleName: String
    get() = "${this.javaClass.simpleName}(${Integer.toHexString(this.hashCode())})"

val Any.type: String
    get() = this.javaClass.simpleName

fun Any.json(): String {
    return DefaultGson.toJson(this)
}

fun getHashids(): Hashids {
    return Hashids("BluArmor", 2)
}

fun getSerialNoHashids(): Hashids {
    return Hashids("AMPL.PRODUCTION", 6, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890")
}

fun getSerialNoHashids8Characters(): Hashids {
    return Hashids("AMPL.PRODUCTION", 8, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890")
}

/**
 * toLong(16) parses the hex-alphabet encoding as hexadecimal, so encodings containing any of A–F
 * are read as well.
 */
fun Long.hashIdEncodeToLong(salt: String): Long {
    return Hashids(salt, 2, "0123456789ABCDEF").encode(this).toLong(16)
}

fun Int.hashIdEncodeToLong(salt: String): Long {
    return Hashids(salt, 2, "0123456789ABCDEF").encode(this).toLong(16)
}

@JvmName("typeOf")
fun getType(any: Any): String = any.type

/**
 * The SimpleName getter already compiles to getSimpleName(Object), so both functions need distinct
 * JVM names to avoid a clash.
 */
@JvmName("simpleNameOf")
fun getSimpleName(any: Any): String = any.SimpleName

@JvmName("simpleNameOfReceiver")
fun Any.getSimpleName(): String = SimpleName

val serialNoHashids: Hashids
    /**
     * Renamed so the getter does not clash with the getSerialNoHashids() function.
     */
    @JvmName("serialNoHashidsProperty") get() = getSerialNoHashids()

val serialNoHashids8Characters: Hashids
    @JvmName("serialNoHashids8CharactersProperty") get() = getSerialNoHashids8Characters()
