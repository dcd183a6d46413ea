/*
 * Wraps a SharedPreferences store, reading each value by its Preference's tag and falling back to
 * that Preference's default. Boolean, Int, Long and String values go straight to the matching
 * SharedPreferences type. Any other value is stored as a Gson JSON string and read back through
 * getObject, using either a Class or a reflective Type.
 */
package com.zalnelia.bluconnect.data.repository.local.sharedpref

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

abstract class SharedPref(private val sharedPreferences: SharedPreferences) {

    private val gson = Gson()

    fun getBoolean(preference: Preference<Boolean>): Boolean {

        return sharedPreferences.getBoolean(preference.tag, preference.default)
    }

    fun getInt(preference: Preference<Int>): Int {

        return sharedPreferences.getInt(preference.tag, preference.default)
    }

    fun getLong(preference: Preference<Long>): Long {

        return sharedPreferences.getLong(preference.tag, preference.default)
    }

    /**
     * The default may be null, so a missing key returns null.
     */
    fun getString(preference: Preference<String?>): String? {
        return sharedPreferences.getString(preference.tag, preference.default)
    }

    /**
     * Parses a JSON string the caller already holds; a null input returns null without calling
     * Gson.
     */
    fun <T> strToObj(obj: String?, classOfT: Class<T>): T? {
        if (obj == null) {
            return null
        } else {
            return Gson().fromJson(obj, classOfT)
        }
    }

    /**
     * An absent key reads as null, and Gson's fromJson turns that into a null result instead of an
     * error.
     */
    fun <T> getObject(preference: Preference<T?>, type: Type): T? {
        return gson.fromJson(sharedPreferences.getString(preference.tag, null), type)
    }

    fun <T> getObject(preference: Preference<T?>, classOfT: Class<T>): T? {
        return gson.fromJson(sharedPreferences.getString(preference.tag, null), classOfT)
    }

    fun <InputT, PreferenceT : Preference<InputT>> setPreference(
        preference: PreferenceT,
        value: InputT
    ) {

        // Each branch opens its own editor, and apply() writes asynchronously. Types without a
        // branch, such as Double or data classes, are stored as JSON.
        when (value) {
            is Boolean -> sharedPreferences.edit().putBoolean(preference.tag, value).apply()
            is Int -> sharedPreferences.edit().putInt(preference.tag, value).apply()
            is Long -> sharedPreferences.edit().putLong(preference.tag, value).apply()
            is String -> sharedPreferences.edit().putString(preference.tag, value).apply()
            else -> sharedPreferences.edit().putString(preference.tag, gson.toJson(value)).apply()
        }
    }

    fun <InputT, PreferenceT : Preference<InputT>> deletePreference(preference: PreferenceT) {

        sharedPreferences.edit().remove(preference.tag).apply()
    }
}
